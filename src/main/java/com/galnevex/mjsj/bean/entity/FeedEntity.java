/*
 * Plain holder for one feedback entry and its reply: content, times and an int status.
 */
package com.galnevex.mjsj.bean.entity;

public class FeedEntity {

    public String gmtCreate;
    public String replyContent;
    public String replyTime;
    public String feedbackContent;
    public int status;
    public String feedback;
    public String reply;
}
