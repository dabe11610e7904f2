/*
 * Plain request holder for card calls: every field is public and an unset one stays null, or 0 for
 * the two ints, so one instance can carry whichever subset a call needs.
 */
package com.galnevex.mjsj.net.card.request;

import java.util.List;

public class CardRequest {
    public String id;
    public String name;
    public String mobile;
    public String license;
    public String cardId;
    public String cardTypeId;
    public int size;
    public int current;
    public String assignmentId;
    public String logisticsId;
    public List<Integer> cardList;
    public String number;
    public String identifier;
    public String sid;
    public String orderNo;
    public String inviteCode;
    public String phone;
    public String vcode;
    public String num;
}
