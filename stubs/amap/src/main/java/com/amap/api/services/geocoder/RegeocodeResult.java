// Stand-in for the map SDK's RegeocodeResult (reverse geocoding is never asked by the app).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
