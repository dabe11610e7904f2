// Stand-in for the map SDK (navigation part): TravelRoute, a type the navigation code only passes on.
package com.autonavi.ae.route;

public class TravelRoute {
}
