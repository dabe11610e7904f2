/*
 * One shared body for station calls: paging, province and city ids, map position and zoom, oil
 * type, feedback and contact fields, and coupon, evaluation and activity filters.
 */
package com.galnevex.mjsj.net.Site.request;

public class SiteRequest {

    public int current;
    public int size;
    public String cid;
    public String pid;
    public String ctCode;
    public String sid;
    public String sname;
    public float zoom;
    public double latitude;
    public double longitude;
    public int oilType;
    public String identifier;
    public String ucid;

    public String name;
    public String phone;
    public String feedback;
    public String gcode;//客户标识

    /**
     * couponstate, evastatus and oilType are ints, so they read 0 until they are set.
     */
    public int couponstate;
    public int evastatus;

    public String activeName;
    public String recommend;
    public String searchType;

    public String acid;
    public String orderId;
    public String sweId;

}
