/*
 * Flat record of version fields such as lastVersion, downloadUrl and content, where status and
 * updateType default to zero.
 */
package com.galnevex.mjsj.bean.entity;

public class UpdateEntity {

    public int status;
    public String lastVersion;
    public String downloadUrl;
    public String host;
    public String content;
    public String channel;
    public int updateType;

}
