// Stand-in for the map SDK (navigation part): LocParallelRoads, a type the navigation code only passes on.
package com.autonavi.ae.pos;

public class LocParallelRoads {
}
