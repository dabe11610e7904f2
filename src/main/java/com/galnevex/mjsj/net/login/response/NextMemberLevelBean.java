/*
 * Same fields as CurrMemberLevelBean except that it has no level number.
 */
package com.galnevex.mjsj.net.login.response;

public class NextMemberLevelBean {
    public String coin;
    public String growth;
    public String levelIcon;
    public String levelImg;
    public String levelName;
    public String levelThreshold;
    public String userId;
}
