/*
 * Flat record tying a userId to a real name, an ID card number, three image URLs, a status and a
 * reason.
 */
package com.galnevex.mjsj.bean.entity;

public class RealNameEntity {
    public long id;
    public int status;
    public String gmtModified;
    public String gmtCreate;
    public String reason;
    public String realName;
    public String idCardNo;
    public String frontUrl;
    public String backUrl;
    public String driverUrl;
    public long userId;
}
