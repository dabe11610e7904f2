/*
 * Serializable record of one station: contact details, two coordinate pairs, flags and display
 * text, plus nested price lists. Each StationPrice groups one gun and item with a list of
 * TypePrice entries. Each TypePrice pairs a price string with custtype and type codes.
 */
package com.galnevex.mjsj.bean.entity;

import java.io.Serializable;
import java.util.List;

public class SiteInfoEntity implements Serializable {

    public long id;
    public String tel;
    public double longitude;
    public double latitude;
    public String saddress;
    public int highway;
    public int open;
    public String sname;
    public String stationcoupon;
    public String stationdetail;
    /**
     * itemKey : 0000011111
     * itemName : 90#汽油枪
     * price : 5.99
     * gun : 93#
     */

    public List<Gun> guns;
    /**
     * A second longitude and latitude pair kept beside the first, and the class never converts one
     * pair into the other.
     */
    public double amapLongitude;
    public double amapLatitude;
    public String identifier;
    public String imgurl;
    public String distance;
    public String joindate;
    public int recommendation;
    public String noticeContent;
    public String recommendContent;
    public String newIdentifier;
    public String hotText;
    public String zkidentifier;
    public int zkflag;
    /**
     * Typed as Object so any shape is accepted, whereas TempEntity declares the same name as a
     * List of TagsPrice for a typed read.
     */
    public Object showTags;
    public String distancevalue;
    public int showprice;
    public String douyinPoiId;
    public int managementModel; // 合作模式
    public String priceLastTime;


    public List<StationPrice> stationPrices;

    public static class StationPrice {
        public String gun;
        public String itemKey;
        public String itemName;
        public List<TypePrice> typePrices;
        /**
         * Starts false for every new StationPrice until it is set.
         */
        public boolean isChoose;
    }

    public static class TypePrice {
        public String price;
        public int custtype;
        public int type;
    }

    public static class TagsPrice {
        public String fillColor;
        public String tagName;
    }

}
