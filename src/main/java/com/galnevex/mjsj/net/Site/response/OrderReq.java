/*
 * Order reply shape used by several calls. It carries the status code and messages, balance and
 * payment state, a paged records list with total or a single order, the fee split, the expiry time
 * and payment type and channel. In the sample, data holds an amount as text.
 */
package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.OrderEntity;

import java.util.List;

public class OrderReq {

    //{"msg":"请充值！","expireTime":30,"code":"1000","balance":"0.0","data":"0.0"}

    public int code;
    public String data;
    public String errmsg;
    public String msg;

    public String lname;
    public String balance;

    public String identifier;

    public int paystate;

    public int total;
    public List<OrderEntity> records;
    public OrderEntity order;
    public String rechargecardfee;//加油卡充值费用
    public String coupondesc;
    public Orderacpayfee orderacpayfee;
    /**
     * expireTime is an int. The sample gives 30, and this class fixes no unit for it.
     */
    public int expireTime;

    //用于开发票的数据
    public int wxpay;//	false	支付方式(1微信)-数字

    //购买成功
    public int payType;
    public int payChannel;

    /**
     * Fee split that also carries a balance string next to acfee and payfee, unlike the
     * Orderacpayfee in BalancePayReq.
     */
    public static class Orderacpayfee{
        public String balance;
        public String acfee;
        public String payfee;
    }


}
