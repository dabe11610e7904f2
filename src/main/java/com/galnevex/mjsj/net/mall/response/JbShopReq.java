/*
 * Result of a shop listing. It carries a coin value, the offered sort and filter options, each a
 * name paired with a field or type, and the goods list.
 */
package com.galnevex.mjsj.net.mall.response;

import com.galnevex.mjsj.bean.entity.ShopEntity;

import java.util.List;

public class JbShopReq {
    public String coin;
    public List<SortField> sortField;
    public List<FilterType> filterType;
    public List<ShopEntity> commodities;

    public static class SortField {
        public String name;
        public String field;
    }

    public static class FilterType {
        public String name;
        public String type;
    }
}
