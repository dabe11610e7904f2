/*
 * Holds one group-buy certificate record: ids, amounts as strings, and start and expire times as
 * long values, plus an isChoose flag used for selection in lists. The two nested holders, Sku and
 * Amount, use snake_case field names, and no field of the outer class refers to them.
 */
package com.galnevex.mjsj.bean.entity;

public class DouyinEntity {

    public String accountId;
    public String encryptedCode;
    public String orderId;
    public String description;
    public String skuId;
    public String title;
    public String payAmount;
    public String certificateId;
    public long startTime;
    public long expireTime;
    public String grouponType;
    public String listMarketAmount;
    public boolean isChoose;


    public static class Sku {
        public String account_id;
        public String sold_start_time;
        public String groupon_type;
        public String title;
        public String third_sku_id;
        public String sku_id;
        public String market_price;
    }

    public static class Amount {
        public String amount;
        public String original_amount;
        public String instructions;
        public String coupon_pay_amount;
        public String brand_ticket_amount;
        public String pay_amount;
        public String list_market_amount;
    }

}
