package com.galnevex.mjsj.net.Site.request;

public class ActivityTGOrderRequest {

    /**
     * purchaseQuantity : 1
     * latestSnapshot : 0
     * orderNo :
     * platform : kk
     * couponSn : 701561517748
     */
    public String purchaseQuantity;
    public String latestSnapshot;
    public String orderNo;
    public String platform;
    public String couponSn;

    public int payStatus;//支付状态  0待付款  1已付款
    /**
     * Paging for the order list; if never assigned, both ints stay 0.
     */
    public int current;
    public int size;
}
