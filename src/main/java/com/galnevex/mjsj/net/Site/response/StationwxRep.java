/*
 * Holds one station detail record as plain public fields, with nested holder types for guns,
 * prices, payment cards, logistics, the member company and a gas order with its items. Nothing
 * here computes or checks a value; readers take the fields as set, and anything left unset stays
 * null, false or zero.
 */
package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.Gun;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.bean.entity.SiteWorkerEvaEntity;

import java.io.Serializable;
import java.util.List;

public class StationwxRep implements Serializable {



    public SiteInfoEntity gzstation;


    /**
     * Both gzstation and gzStation are kept as separate fields of the same type, so a reader has
     * to check which of the two is filled.
     */
    public SiteInfoEntity gzStation;

    public List<String>  stationLabel;

    public List<SiteWorkerEvaEntity> mStationWorkers;

    public List<String> license;//车牌


    public List<Stationgun> gzstationgun;


    public List<Gun> guns;  //油枪列表


    public List<StationPrices> stationPrices;

    public Logistics logistics;



    public static class Stationgun {
        public int gastype;

        public int gunnum;
        /**
         * Boxed but preset to 0, so it reads 0 rather than null until something assigns it.
         */
        public Integer select=0;




    }

    public static class Mjpays {
        public String cardid;
        public String companyname;
        public String name;
        public String balance;
        public String iconurl;
        public String code;
        public boolean isCheck;  //选中卡
    }

    public static class StationPrices {
        public String itemKey;
        public String itemName;
        public String mjPrice;


    }

    public static class Logistics {
        public String name;
        public String code;
        public int vnumservice;
        public int verifyLicensePlate;
        public String verifyLicensePlatePhones;

    }




    public String act_desc;  //活动说明
    public boolean wyq_flag;   //外用气
    public boolean order_flag;  //订单业务
    public String sid;
    public boolean card_flag; //卡
    public String douyinPoiId;  //抖音id
    public boolean joint_flag;//铁塔业务
    public boolean evaluationFlag;//是否可以评价

    public boolean recharge_card_flag; //可充值卡
    public boolean isLogisiticsStationLimit; //物流限制
    /**
     * Uses the nested Mjpays type below, which carries an isCheck flag on top of the card fields.
     */
    public List<Mjpays>  mjpays;
    public String gastype;
    public String gasfee;
    public String poiId;
    public GasOrderInfo gasOrderInfo;

    public Membercompany membercompany;

    public String memberPhone;
    public String identifier;

    public String unpaidOrderNo;




    public static class Membercompany {
        public int usePrivateAct; //是否使用企业活动
    }






    public static class GasOrderInfo implements Serializable {
        public String orderId;
        /**
         * Order totals are held as text, so callers must parse them before comparing or summing.
         */
        public String allDiscountAmount;
        public String allNeedAmount;
        public String allTotalAmount;
        public String createTime;
        /**
         * Items are typed as StationwxRep1.ListInfo, not the ListInfo nested in this class, so
         * this holder depends on StationwxRep1.
         */
        public List<StationwxRep1.ListInfo> list;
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
