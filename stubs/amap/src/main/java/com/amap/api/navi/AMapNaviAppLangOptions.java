// Stand-in for the map SDK (navigation part): AMapNaviAppLangOptions, a type the navigation code only passes on.
package com.amap.api.navi;

public class AMapNaviAppLangOptions {
}
