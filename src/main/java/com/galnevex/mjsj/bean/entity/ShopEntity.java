/*
 * Carries one mall item record: four public fields are read directly, while the other fields are
 * private and reached through getters and setters. Every setter returns this, so an item can be
 * built in one chain, for example new ShopEntity().setId(5).setName(n).setOpen(1). Amount-like
 * values such as coin, needcoin and unitprice are kept as Strings, so any arithmetic must parse
 * them first. A nested ActivityPrizeLimit holds one prizestock count and is reached only through
 * the activityPrizeLimit field.
 */
package com.galnevex.mjsj.bean.entity;

/**
 * 商城实体
 */

public class ShopEntity {
    /**
     * These four fields are public and have no accessors, unlike the private fields below, so
     * callers assign and read them directly.
     */
    public String identifier;
    public String bstatus;
    public String apiorderid;
    /**
     * Typed as String here, while SiteInfoEntity declares managementModel as int, so values from
     * the two classes must be converted before they can be compared.
     */
    public String managementModel; //合作模式
    private String bname; //单位

    public String getBname() {
        return bname;
    }

    public ShopEntity setBname(String bname) {
        this.bname = bname;
        return this;
    }

    /**
     * None of the private fields below has an initial value, so each String starts as null and
     * each int or long starts at 0 until its setter runs.
     */
    private String actiontime;
    private String mallname; //站群名称
    private String sname;
    private String picdetail;
    private String detail;
    private String code;
    private String needcoin;
    /**
     * Primitive long, so an unset id reads as 0 rather than null, unlike the boxed Long id in
     * SassOrder.
     */
    private long id;
    private String name;
    private String coin;
    private String categoryid;
    private int gifttype;
    private String picview;
    private String precaution;
    private String operator;
    /**
     * validitystart and validityend are plain Strings, so checking whether a moment falls between
     * them requires parsing both into dates, and the class itself never compares them.
     */
    private String validitystart;
    private String validityend;
    private int open;
    private String unitprice;
    private int btype;
    private int prizeid;
    private String createtime;
    private int everyExchangeNum; //每次可兑换的次数
    private int maxExchangeNum; //最大兑换次数
    private long ticketid;
    private int commodityFlag;
    /**
     * Null until setActivityPrizeLimit is called, so reading prizestock through
     * getActivityPrizeLimit() needs a null check first.
     */
    private ActivityPrizeLimit activityPrizeLimit;

    public String getMallname() {
        return mallname;
    }

    public ShopEntity setMallname(String mallname) {
        this.mallname = mallname;
        return this;
    }

    public String getSname() {
        return sname;
    }

    public ShopEntity setSname(String sname) {
        this.sname = sname;
        return this;
    }

    public String getActiontime() {
        return actiontime;
    }

    public ShopEntity setActiontime(String actiontime) {
        this.actiontime = actiontime;
        return this;
    }

    public String getCoin() {
        return coin;
    }

    public ShopEntity setCoin(String coin) {
        this.coin = coin;
        return this;
    }

    public long getId() {
        return id;
    }

    public ShopEntity setId(long id) {
        this.id = id;
        return this;
    }

    public String getCode() {
        return code;
    }

    public ShopEntity setCode(String code) {
        this.code = code;
        return this;
    }

    public String getNeedcoin() {
        return needcoin;
    }

    public ShopEntity setNeedcoin(String needcoin) {
        this.needcoin = needcoin;
        return this;
    }

    public String getName() {
        return name;
    }

    public ShopEntity setName(String name) {
        this.name = name;
        return this;
    }

    public String getPicdetail() {
        return picdetail;
    }

    public ShopEntity setPicdetail(String picdetail) {
        this.picdetail = picdetail;
        return this;
    }

    public String getDetail() {
        return detail;
    }

    public ShopEntity setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public String getPicview() {
        return picview;
    }

    public ShopEntity setPicview(String picview) {
        this.picview = picview;
        return this;
    }

    public String getPrecaution() {
        return precaution;
    }

    public ShopEntity setPrecaution(String precaution) {
        this.precaution = precaution;
        return this;
    }

    public String getValiditystart() {
        return validitystart;
    }

    public ShopEntity setValiditystart(String validitystart) {
        this.validitystart = validitystart;
        return this;
    }

    public String getValidityend() {
        return validityend;
    }

    public ShopEntity setValidityend(String validityend) {
        this.validityend = validityend;
        return this;
    }

    public int getOpen() {
        return open;
    }

    public ShopEntity setOpen(int open) {
        this.open = open;
        return this;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public ShopEntity setCategoryid(String categoryid) {
        this.categoryid = categoryid;
        return this;
    }

    public int getGifttype() {
        return gifttype;
    }

    public ShopEntity setGifttype(int gifttype) {
        this.gifttype = gifttype;
        return this;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public ShopEntity setUnitprice(String unitprice) {
        this.unitprice = unitprice;
        return this;
    }

    public int getBtype() {
        return btype;
    }

    public ShopEntity setBtype(int btype) {
        this.btype = btype;
        return this;
    }

    public int getPrizeid() {
        return prizeid;
    }

    public ShopEntity setPrizeid(int prizeid) {
        this.prizeid = prizeid;
        return this;
    }

    public String getCreatetime() {
        return createtime;
    }

    public ShopEntity setCreatetime(String createtime) {
        this.createtime = createtime;
        return this;
    }

    public String getOperator() {
        return operator;
    }

    public ShopEntity setOperator(String operator) {
        this.operator = operator;
        return this;
    }

    public int getEveryExchangeNum() {
        return everyExchangeNum;
    }

    public ShopEntity setEveryExchangeNum(int everyExchangeNum) {
        this.everyExchangeNum = everyExchangeNum;
        return this;
    }

    public int getMaxExchangeNum() {
        return maxExchangeNum;
    }

    public ShopEntity setMaxExchangeNum(int maxExchangeNum) {
        this.maxExchangeNum = maxExchangeNum;
        return this;
    }

    public long getTicketid() {
        return ticketid;
    }

    public ShopEntity setTicketid(long ticketid) {
        this.ticketid = ticketid;
        return this;
    }

    public int getCommodityFlag() {
        return commodityFlag;
    }

    public ShopEntity setCommodityFlag(int commodityFlag) {
        this.commodityFlag = commodityFlag;
        return this;
    }

    /**
     * Returns the stored reference itself, so a change to its prizestock is seen by every caller
     * that holds this ShopEntity.
     */
    public ActivityPrizeLimit getActivityPrizeLimit() {
        return activityPrizeLimit;
    }

    public ShopEntity setActivityPrizeLimit(ActivityPrizeLimit activityPrizeLimit) {
        this.activityPrizeLimit = activityPrizeLimit;
        return this;
    }

    /**
     * Static nested class, so it can be created without a ShopEntity instance, and its single
     * field is public with no accessors.
     */
    public static class ActivityPrizeLimit{
        public int prizestock;  //代金券 增加兑换数量
    }

}
