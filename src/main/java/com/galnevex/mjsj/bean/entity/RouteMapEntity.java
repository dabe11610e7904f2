/*
 * Plain record of one route option: index, tolls, time, minPrice and an isMin flag.
 */
package com.galnevex.mjsj.bean.entity;

public class RouteMapEntity {
    public int index;
    public float tolls;
    public float time;
    public double minPrice;
    public boolean isMin;
}
