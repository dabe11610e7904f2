/*
 * Plain message record with ids, content, timestamps and status, plus two int type fields, type
 * and msgType, kept separately.
 */
package com.galnevex.mjsj.bean.entity;

public class MessageEntity {


    public long id;

    public String content;

    public int type;

    public String gmtCreate;
    public String gmtModified;
    public String title;
    public String status;
    public String cid;
    public long mid;
    public int delflag;
    public int msgType;
    public String reason;
}
