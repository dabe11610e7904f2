// Stand-in for the map SDK's WalkRouteResult (only driving routes are asked by the app).
package com.amap.api.services.route;

public class WalkRouteResult {
}
