/*
 * Holds the fields for a signed upload: access id, host, policy, signature, expiry, directory and
 * file URL.
 */
package com.galnevex.mjsj.bean.entity;

public class OssSgin {

    public String accessid;
    public String host;
    public String policy;
    public String signature;
    public String expire;
    public String dir;
    public String fileurl;
}
