/*
 * Member level snapshot; level is the only int, while coin, growth and threshold stay strings that
 * callers must parse to compare.
 */
package com.galnevex.mjsj.net.login.response;

public class CurrMemberLevelBean {
    public String coin;
    public String growth;
    public int level;
    public String levelIcon;
    public String levelImg;
    public String levelName;
    public String levelThreshold;
    public String userId;
}
