// Stand-in for the map SDK (navigation part): AMapNaviAppLangOptions, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi;

public class AMapNaviAppLangOptions {
}
