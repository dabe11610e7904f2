// Stand-in for the map SDK's BusRouteResult (only driving routes are asked by the app).
package com.amap.api.services.route;

public class BusRouteResult {
}
