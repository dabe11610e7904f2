/*
 * Models a payment or order reply. It has top-level code, msg, paystate and an int data, plus the
 * order detail in orderdetail, a purchase Record, the member info and an evaluation id. WxOrder
 * holds the full order, including its station, member, amounts that are mostly strings, the split
 * of the paid amount in Orderacpayfee and a logistics name in WxLogistics. Payresultaction is a
 * smaller type that holds only a pay state and a settled fee.
 */
package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.net.login.response.UserBean;

import java.io.Serializable;

public class BalancePayReq implements Serializable {
    /**
     * data is an int here, whereas OrderReq keeps its data field as a String.
     */
    public int data;

    public String evaId;//评价

    public WxOrder orderdetail;
    public Record record;

    public int paystate;
    public String msg;
    public int code;
    public UserBean.BussDataBean memberInfo;



    /**
     * Full order detail. Most money and volume values are strings and have to be parsed before any
     * arithmetic, while gasnum, source, paychannel and gastype are ints that default to 0.
     */
    public static class WxOrder {
        /**
         * personal_pay（0为公户订单，1为对私订单）
         * sgasfee 完成加油金额 实际加油金额
         * sunitprice 实际天然气单价
         */

        public SiteInfoEntity gzStation;

        public String personal_pay;
        public String sgasfee;// 完成加油金额 实际加油金额
        public String sunitprice;// 实际天然气单价

        public String swid;

        public String id;
        public UserBean.BussDataBean member;
        public String mid;
        public String sid;
        public int gasnum;//加油量
        public String gid;
        public String license;//车牌号
        public String actfee;//金额
        public String remark;//備註
        public String vehiclenum;//
        public long gmt_create;//创建时间
        public String paymethod;//	支付方式
        public String commission;//	false	平台服务费(天然气用)-string
        public String gasfee;//	false	气费（加油用）-string
        public String payments;     /*是	实收金额*/
        public String unitprice;//	false	单价(天然气用)-string
        public int source;
        public  String couponfee;//优惠金额
        public String gasvolume;//加油总量
        public String ordertype;//订单类型

       /**
        * Splits the order total into the amount actually paid (acfee) and the part paid from
        * balance (payfee).
        */
       public Orderacpayfee orderacpayfee;
        public String suctid;

        public String oriremark;//备注
        public String redeemedAmount;
        public String scouponfee;
        public String scid;
        public String thirdno;
        public String settle_type;

        public String sactkey;
        public String tcid;
        public String lid;

        public int paychannel;
        public String trxstatus;
        public String paystaupdtime;// 支付时间.
        public String paytime;
        public String out_trade_no;//订单code
        public int gastype;//加油类型
        public String actkey;
        public String userticketi;

        public WxLogistics wxLogistics;//物流信息


    }

    /**
     * Purchase record. faceValue, discountValue, payAmount and commission are strings, while num,
     * type, status, purchaseQuantity and payStatus are ints that read 0 when absent.
     */
    public static class Record{

        public String payableAmount;//

        public String couponName;//充值方案名称
        public String cardTypeNam;//充值方案名称
        public String faceValue;//面值
        public String discountValue;//充值方案 实付金额
        public String payAmount;//实付
        public String commission;//服务费用

        public String purchaseTime;//购买时间
        public String gmtCreate;
        public String paytime;
        public int num;//购买数量
        public int type;




       public int status;//状态
        public int purchaseQuantity;
        public String gmtModified ;
       public String remark ;
        public String sname ;
       public int payStatus ;
        public String orderNo ;
        public String createTime ;
    }

    /**
     * Only a name is mapped for the logistics information.
     */
    public static class WxLogistics {
        public String name;
    }

    public static class Orderacpayfee {
        //acfee 实际支付金额
        //payfee 余额支付
        public String acfee;
        public String payfee;
    }

    /**
     * Minimal pay result that holds just the state code and the settled gas fee string.
     */
    public static class Payresultaction {
        public int paystate;
        public String sgasfee;
    }
}
