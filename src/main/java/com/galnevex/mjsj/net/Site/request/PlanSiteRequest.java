package com.galnevex.mjsj.net.Site.request;

public class PlanSiteRequest {
    /*
        1.	sid	场站id
        2.	zoom	地图缩放级别	12-14
        3.	latitude	纬度
        4.	longitude	经度
        5.	perLatitude	纬度
        6.	perLongitude	经度
        7.	oilType	加油类型	1-柴油 2-汽油 3-天然气
        8.	cid	城市id
        9.	pid	省份id
        */
    public String sid;
    /**
     * The note above limits zoom to 12-14; nothing here enforces that range.
     */
    public float zoom;
    public double latitude;
    public double longitude;
    public double perLatitude;
    public double perLongitude;
    public String oilType;
    public String cid;
    public String pid;
}
