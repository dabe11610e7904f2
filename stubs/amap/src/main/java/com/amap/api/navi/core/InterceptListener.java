// Stand-in for the map SDK (navigation part): a listener that may take over the SDK's handling of navigation events.
package com.amap.api.navi.core;

public interface InterceptListener {
}
