/*
 * Holds suggested routes as a list of Routemap. Each entry gives its index, distance, time and
 * tolls as ints, plus an ordered list of lat/lng points.
 */
package com.galnevex.mjsj.net.Site.request;

import java.util.List;

public class RoutemapRequest {


    /**
     * 2: {"index":2,"distance":1318988,"time":65120,"tolls":0,
     * "routes":[{"lat":41.454149,"lng":122.190155},
     * {"lat":41.453239,"lng":122.18915},
     * {"lat":41.454617,"lng":122.189826},
     */

    public List<Routemap> val;

    public static class Routemap{
        public int index;
        public int distance;
        public int time;
        public int tolls;
        public List<Routes> routes;
    }

    /**
     * A single point of latitude and longitude as doubles. SiteDeMapRequest.DeMap also reuses this
     * type for its point list.
     */
    public static class Routes{
        public double lat;
        public double lng;
    }

//    index(路线索引号)distance(路径长度)time(行使时间)tolls(过路费)routes
//是一条建议路径的点线集合
//    lat纬度lng经度

}
