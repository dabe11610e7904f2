/*
 * Groups a user's coupon with two lists of location rules, one under Mainul and one under Exul.
 * Each rule refers to a province, a station and a station company by name only, through small
 * nested holders that both lists share. The coupon itself nests a CouponEntity.CardTicket that
 * holds the ticket's template fields.
 */
package com.galnevex.mjsj.bean.entity;

import java.util.List;

public class CouponDetailEntity {

    public UserCardTicket userCardTicket;
    public Mainul mainul;
    public Exul exul;

    public static class UserCardTicket {
        public String id;
        public String mid;
        public String invalidtime;
        public String couponbalance;
        public String couponid;
        public String couponfee;
        public String usetime;
        public String couponstate;
        public String exptime;
        public String couponend;
        public String source;
        public String couponstart;
        public String couponstartstr;
        public String createtime;
        public String frequency;
        public String couponendstr;
        public String orderid;
        /**
         * Reuses the ticket holder from CouponEntity rather than defining a type here.
         */
        public CouponEntity.CardTicket cardTicket;
    }

    public static class Mainul {
        public int ultype;
        public List<Muls> muls;
        public String musertype;
        public String managementModel;
        public String mplatform;
    }

    public static class Exul {
        public List<Euls> euls;
        public String eusertype;
        public String eplatform;
    }


    /**
     * Has the same location fields as Muls but no managementModel or ulctime.
     */
    public static class Euls {
        public Province province;
        public Stations stations;
        public Scompanys scompanys;
        public int ulscene;
    }

    public static class Muls {
        public String managementModel;
        public String ulctime;
        public Province province;
        public Stations stations;
        public Scompanys scompanys;
        public int ulscene;
    }

    /**
     * Stations, Scompanys and Province each carry one name and are shared by Muls and Euls.
     */
    public static class Stations {
        public String sname;
    }

    public static class Scompanys {
        public String scname;
    }

    public static class Province {
        public String pname;
    }
}
