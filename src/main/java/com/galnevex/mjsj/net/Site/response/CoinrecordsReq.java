package com.galnevex.mjsj.net.Site.response;

import java.util.List;

/**
 * The sample above shows a full envelope, but this class maps only the coinrecords list.
 */
public class CoinrecordsReq {

    /**
     * bussCode : 1
     * bussData : [{"afterCoin":"1.50","changeCoin":"1.50","changetype":2,"createtimestr":"2020-06-16 13:13","remark":"积分分配"}]
     * files : null
     * message : 接口调用成功
     */

    public List<Coinrecord> coinrecords;


    public static class Coinrecord {
        /**
         * afterCoin : 1.50
         * changeCoin : 1.50
         * changetype : 2
         * createtimestr : 2020-06-16 13:13
         * remark : 积分分配
         */

        public String afterCoin;//操作后积分
        public String changeCoin;//本次积分
        public String createtimestr;//创建时间
        public String remark;//	false	描述

//2.1.3)	changetype	是	Integer	积分列表改变类型 1.兑换优惠券 2.进销存业务 3.消费加油 4.充值加油 5.分享业务 6.充值加油 7.邀请好友 8.女神节活动
        public int changetype;



    }
}
