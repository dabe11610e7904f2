/*
 * Plain holder of an order time and two amount strings.
 */
package com.galnevex.mjsj.bean.entity;

public class AccountBalance {

    public String order_ctime;
    public String amount_pre;
    public String amount_rec;

}
