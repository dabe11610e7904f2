// Stand-in for the map SDK (navigation part): TTSPlayListener, a type the navigation code only passes on.
package com.amap.api.navi;

public interface TTSPlayListener {
}
