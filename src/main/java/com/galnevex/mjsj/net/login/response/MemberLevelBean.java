/*
 * Pairs the current and next level holders; either stays null unless set.
 */
package com.galnevex.mjsj.net.login.response;

public class MemberLevelBean {
    public CurrMemberLevelBean currMemberLevel;
    public NextMemberLevelBean nextMemberLevel;
}
