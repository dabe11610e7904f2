/*
 * Holds a narrower station detail record as public fields. It covers the same station, label,
 * worker, plate, gun, card, logistics, flag and gas order data as StationwxRep, but has no price
 * list, no gun list, no gun selection, no card check flag and none of the extra id and order
 * fields; unset fields stay null, false or zero.
 */
package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.bean.entity.SiteWorkerEvaEntity;

import java.io.Serializable;
import java.util.List;

public class StationwxRep1  implements Serializable {
    public SiteInfoEntity gzstation;


    public SiteInfoEntity gzStation;

    public List<String>  stationLabel;

    public List<SiteWorkerEvaEntity> mStationWorkers;

    public List<String> license;//车牌

    public List<Stationgun> gzstationgun;




    public List<Mjpays>  mjpays;

    public Logistics logistics;



    /**
     * Has no select field, unlike StationwxRep.Stationgun, so the two gun types cannot be swapped
     * for each other.
     */
    public static class Stationgun {
        public int gastype;

        public int gunnum;


    }

    public static class Mjpays {
        public String cardid;
        public String companyname;
        public String name;
        public String balance;
        public String iconurl;
        public String code;
    }



    public static class Logistics {
        public String name;
        public int vnumservice;

    }




    public String act_desc;  //活动说明
    public boolean wyq_flag;   //外用气
    public boolean card_flag; //卡
    public boolean joint_flag;//铁塔业务
    public boolean evaluationFlag;//是否可以评价

    public boolean recharge_card_flag; //可充值卡
    public GasOrderInfo gasOrderInfo;

    public Membercompany membercompany;




    public static class Membercompany {
        public int usePrivateAct; //是否使用企业活动
    }






    /**
     * Its list uses the ListInfo nested in this class, and StationwxRep's order holder borrows
     * that same item type.
     */
    public static class GasOrderInfo implements Serializable {
        public String orderId;
        public String allDiscountAmount;
        /**
         * Amounts are text; parse them before any arithmetic.
         */
        public String allNeedAmount;
        public String allTotalAmount;
        public String createTime;
        public List<ListInfo> list;
        public String sectionId;
        public String sectionName;
        public int status;
    }

    public static class ListInfo implements Serializable {
        public String commodityId;  //商品ID
        public String commodityName;  //商品名称
        public String commodityNum; //商品数量
        public String discountAmount; //优惠金额
        public String needAmount;   //实付金额
        public String price;  //商品价格
        public String totalPrice;  //总金额
        public String unit; //单位

    }
}
