// Stand-in for the map SDK (navigation part): AimlessModeListener, a type the navigation code only passes on.
package com.amap.api.navi;

public interface AimlessModeListener {
}
