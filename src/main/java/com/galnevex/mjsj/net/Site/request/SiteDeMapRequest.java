/*
 * Wraps one named map point, given by lat and lng, together with a list of route points that
 * reuses RoutemapRequest.Routes.
 */
package com.galnevex.mjsj.net.Site.request;

import java.util.List;

public class SiteDeMapRequest {
    public DeMap vals;

    public static class DeMap {
        public double lat;
        public double lng;
        public String name;
        public List<RoutemapRequest.Routes> val;

    }
}
