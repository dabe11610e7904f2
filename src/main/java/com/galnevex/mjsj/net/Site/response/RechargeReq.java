/*
 * Recharge offer reply made of one Grouponset plus payType and payChannel. The Grouponset names
 * the group and holds its list of GrouponRules. Each rule is one recharge option: rechargenum,
 * ruletype and ctnum are ints, and fee, discount and coin values are strings.
 */
package com.galnevex.mjsj.net.Site.response;

import java.util.List;

public class RechargeReq {

    /**
     * grouponset : {"gcode":"645135381102059520","name":"团购集团","code":1572574064579395584,"detail":"争优惠,乐享加油节省更多!","status":1}
     * payType : 2
     * payChannel : 1
     */

    public Grouponset grouponset;
    public int payChannel;
    public int payType;

    public static class Grouponset {

        /**
         * grouponRules [{"rechargenum":8888,"ruletype":0,"minfee":0,"getfee":"10.00","coin":0,"ctname":"8888元充值","ctnum":3,"ctid":1644811366813245440},{"minfee":0,"getfee":"0.00","coin":0,"rechargenum":0,"ruletype":0,"ctname":"无优惠","ctnum":1,"isGrouponRules":true,"ctid":1645433452336418816}]
         * gcode : 645135381102059520
         * name : 团购集团
         * code : 1572574064579395584
         * detail : 争优惠,乐享加油节省更多!
         * status : 1
         */

        public String gcode;
        public String name;
        /**
         * code and ctid are strings. Their sample values exceed the int range, so an int field
         * could not hold them.
         */
        public String code;
        public String detail;
        public int status;
        public List<GrouponRules> grouponRules;

    }

    public static class GrouponRules {

        /**
         * rechargenum : 8888
         * ruletype : 0

         * minfee : 0.00
         * getfee : 10.00
         * coin : 13
         * ctname : 8888元充值
         * ctnum : 3
         * ctid : 1644811366813245440

         * isCheck : false
         */
        public int rechargenum;
        public int ruletype;

        public String discount;
        public String  minfee;
        public String getfee;
        public String coin;
        public String ctname;
        public int ctnum;
        public String ctid;

        /**
         * isCheck is absent from the server sample. Like isfirstpay, firstpaynum and firstpay, it
         * reads false or 0 when absent.
         */
        public boolean isCheck;
        public int isfirstpay;
        public int firstpaynum;

        public int firstpay;
        /**
         * In the sample, only the no-discount entry carries isGrouponRules as true.
         */
        public boolean isGrouponRules;
    }


}
