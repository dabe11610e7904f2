/*
 * Minimal coupon record: id, fee, and start and end strings at the top level, with a nested
 * CardTicket holding the ticket's descriptive fields and limits. CouponDetailEntity also refers to
 * this CardTicket type.
 */
package com.galnevex.mjsj.bean.entity;

public class CouponEntity {


    public String id;
    public String couponfee;
    public String couponendstr;
    public String couponstartstr;
    public CardTicket cardTicket;

    public static class CardTicket {

        public long id;
        public String title;
        public String subtitle;
        public String coupondetail;
        public String couponstartstr;
        public String couponendstr;
        public String instructions;
        //优惠券类型
        public int type;
        public String minvolume;
        public String fee;
        public String minconsump;

    }
}
