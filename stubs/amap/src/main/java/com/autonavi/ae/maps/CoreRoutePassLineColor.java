// Stand-in for the map SDK (navigation part): CoreRoutePassLineColor, a type the navigation code only passes on.
package com.autonavi.ae.maps;

public class CoreRoutePassLineColor {
}
