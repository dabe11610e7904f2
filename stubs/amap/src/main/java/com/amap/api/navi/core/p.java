// Stand-in for the map SDK (navigation part): the receiver of the location fixes InternalLocation hands on (it also implements b).
package com.amap.api.navi.core;

public interface p {
}
