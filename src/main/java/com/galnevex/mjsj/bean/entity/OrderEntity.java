/*
 * Carries one order's data in public fields, covering station, nozzle and volume, amounts,
 * payment, coupon and refund details. Amounts are kept as strings, while status, type and channel
 * values are ints. It nests the station as a SiteInfoEntity, the member as a
 * UserBean.BussDataBean, and four small holders for detail lines, the pay fee split, the refund
 * and logistics. Being Serializable, it can be passed whole, but only while every object-typed
 * field it holds is serializable too.
 */
package com.galnevex.mjsj.bean.entity;

import com.galnevex.mjsj.net.login.response.UserBean;

import java.io.Serializable;
import java.util.List;

public class OrderEntity implements Serializable {
    //站点名称
    public String sname;
    //枪号
    public int gasnum;
    //公斤数
    public String gasvolume;
    //车牌号
    public String license;
    //订单状态
    public int status;
    //创建时间
    public String createTime;
    //总公斤
    public String allneedAmount;
    //总优惠
    public String alldiscountAmount;
    //总加油金额
    public String alltotalAmount;
    //实付
    public String payableAmount;
    //主交易号
    public String orderNo;

    /**
     * The long id, the string orderId and the lowercase orderid further down are separate fields;
     * this class does not link them.
     */
    public long id;
    public String orderId;
    public int gastype;
    public String price;
    public int payType;
    public String expireTime;
    public String purchaseTime;
    public String userId;
    public String couponCode;
    public int lid;
    public String refundedQuantity;
    public String consumedQuantity;
    public String discountValue;
    public String couponName;
    public String cardName;
    public String faceValue;
    public String redeemedAmount;
    public String payFee;
    public String payAmount;
    public String actfee;
    public String payments;
    public String updateTime;
    public String coupondesc;
    public WxLogistics wxLogistics;
    public String gasfee;
    public String sectionName;
    public String num;

    public String paytime;
    public String cardTypeName;
    public int payChannel;
    public Orderacpayfee orderacpayfee;
    public List<HqtOrderDetail> hqtOrderDetailList;
    public UserBean.BussDataBean member;
    public String payStatus;
    public SiteInfoEntity gzStation;
    public WxRefundOrder wxRefundOrder;
    public int addOrderFlag;
    public String couponfee;
    public int type;
    public String sgasfee;
    public String gmtCreate;
    public String gmtModified;
    public String scouponfee;
    public String purchaseQuantity;
    public String orderid;

    /**
     * Implements Serializable, so the entries of hqtOrderDetailList serialize along with the
     * order.
     */
    public static class HqtOrderDetail implements Serializable {
        public String commodityId;
        public String commodityName;
        public String totalAmount;
        public String discountAmount;
        public String hqtorderId;
        public String commodityNum;
        public String gmtCreate;
        public String gmtModified;
        public String id;
        public String needAmount;
        public String price;
        public String unit;
    }

    /**
     * Not declared Serializable, unlike HqtOrderDetail, so an order serializes only while
     * orderacpayfee is null; the same holds for WxRefundOrder and WxLogistics.
     */
    public static class Orderacpayfee {
        public String payfee;
        public String acfee;
    }

    public static class WxRefundOrder {
        public String applyrefund;
        public String realrefund;
        public int refundtype;
        public int realstate;
    }

    public static class WxLogistics {
        public String name;
    }
}
