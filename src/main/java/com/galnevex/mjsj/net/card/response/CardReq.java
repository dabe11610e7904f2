/*
 * Response holder for card calls, mixing a card list and total with order and payment fields;
 * records reuses WyqReq.Discardlist rather than a type of its own.
 */
package com.galnevex.mjsj.net.card.response;

import com.galnevex.mjsj.bean.entity.CardEntity;

import java.util.List;

public class CardReq {

    public String descr;
    public List<CardEntity> list;

    public int total;

    public String name;
    public int payChannel;
    public String orderNo;
    public String cor_no;
    public String num;
    public List<WyqReq.Discardlist> records;
    public int payType;
    public String paymoney;
    public String payAmount;
}
