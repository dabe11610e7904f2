package com.galnevex.mjsj.net.Site.request;

import com.galnevex.mjsj.bean.entity.DouyinEntity;
import com.galnevex.mjsj.bean.entity.GroupBuyEntity;

import java.util.List;

public class OrderRequest {
    public String score;
    public String vehiclenum;//qianzhui  浙A：ZP
    /**
     * The payment type travels as a string code such as "2", not as an int.
     */
    public String gaspaytype;//1气卡消费 2无卡消费（微信）  3抖音核销 6.集客通积分兑换 7.券支付金额为零 8.卡支付金额为零
    public String identifier;

    public String userId;//用户id
    public int current;
    public int size;

    public String license;
    public String platform;
    public String gcode;
    public String gastype;
//    加油
    public String gasfee;
    public String gasvolume;
    public String gasnum;
    public String payStatus;

    public String paymethod;

    public String swId;
    public String paystate;
    public String orderNo;
    /**
     * orderNo, orderno and orderid are three distinct fields. Setting one leaves the others null,
     * so fill the one the target call reads.
     */
    public String orderno;
    public String orderid;
public List<String> evaluates;
    public String source;//0然气开票 1加油开票
    public String realFee;//实际支付金额
    public List<Long> oids;
    public String usePrivateAct;//1为走私有活动流程

//抖音
public String inviteCode;//邀请二维码id
    public List<DouyinEntity> certificates;//抖音:certificateCode:721611048068946944

    //    团购券
    // certificates	团购券列表	Array	1.id	团购券id		2.volume	团购数量		3.amount	团购金额
    public List<GroupBuyEntity> mjCertificates;
}
