// Stand-in for the map SDK (navigation part): NaviInfoEvent, a type the navigation code only passes on.
package com.autonavi.ae.guide;

public class NaviInfoEvent {
}
