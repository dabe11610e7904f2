package com.galnevex.mjsj.bean.entity;

import java.util.List;

/**
 * TgAdapter reads useThresholdType, useScope, useScopeStations, useableState and isChoose.
 */
public class GroupBuyEntity {
    public String id;
    public String couponNo;
    public String couponSn;
    public String subtitle;
    public String faceValue;//面值
    public String price;//价格
    public String useDescription;//使用说明
    public String expiredTime;
    public String invalidTime;
    public String couponStart;
    public String couponEnd;//有效期截止日
    public String couponName;
    public String couponFee;
    public String useTime;//使用时间
    public String useThresholdValue;//使用门槛面值
    public int useThresholdType;//使用门槛类型 1公斤数 2-金额 3无门槛
    /**
     * A string of digits 1 to 4; TgAdapter treats "4" alone as the station list case.
     */
    public String useScope;//使用范围
    public List<UseScopeStationsEntity> useScopeStations;//指定站点集合
    public String specifiedSites;//指定站点组合
    public String stationName;//站点名称
    public String purchaseTime;//购买时间
    public String purchaseTarget;//购买对象
    public String remainingQuantity;//剩余数量
    public String soldQuantity;//已售数量
    public String issueQuantity;//发行数量
    public String latestSnapshot;//最新快照
    public int dailyLimitPerUser;//每日购买限制
    public int totalLimitPerUser;//单个用户累计购买限制
    public String validityDays;//后台设置有效期 单位/天
    public int couponState;


    /**
     * 0 shows the coupon greyed out in TgAdapter; every other value shows it active.
     */
    public int useableState;
    public boolean isChoose;
}
