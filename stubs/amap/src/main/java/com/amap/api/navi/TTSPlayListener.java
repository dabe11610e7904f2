// Stand-in for the map SDK (navigation part): TTSPlayListener, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi;

public interface TTSPlayListener {
}
