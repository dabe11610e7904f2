package com.galnevex.mjsj.net.Site.request;

/**
 * Paged coupon query; current and size stay 0 if not assigned.
 */
public class ActivityTGRequest {

    /*
    "current": 1
    "size":10
    "useScope":1  返回可购买的券
    */
    public int current;
    public int size;
    public String useScope;

    public String sid;//sid
}
