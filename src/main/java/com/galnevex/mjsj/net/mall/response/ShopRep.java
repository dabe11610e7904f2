/*
 * Shop response split into sign-in data and a model holding coin values and goods. The model and
 * goods setters return their own object, so assignments can be chained.
 */
package com.galnevex.mjsj.net.mall.response;

import com.galnevex.mjsj.bean.entity.ShopEntity;

import java.util.List;

public class ShopRep {
    public SignData signData;
    private ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    public ShopRep setModel(ModelBean model) {
        this.model = model;
        return this;
    }

    public static class ModelBean {
        public String mscoin;
        public String coin;
        private List<ShopEntity> commodities;

        public List<ShopEntity> getCommodities() {
            return commodities;
        }

        public ModelBean setCommodities(List<ShopEntity> commodities) {
            this.commodities = commodities;
            return this;
        }
    }

    public static class SignData {
        public int isSign;//1未签 2已签
        public int continuitySign;//连续签到天数
        public String lastSignTime;
        /**
         * Both lists use the same per-day entry type: a day number, its coin amount, two flags and
         * an id.
         */
        public List<CoinSignRules> coinSignRules;
        public List<CoinSignRules> signDatas;
    }

    public static class CoinSignRules {
        public int signDay;
        public int coinNum;
        public boolean isReward;
        public boolean isSignDay;
        public long id;
    }
}
