/*
 * Event that carries a coordinate pair, a name and a "from" tag. Note that the constructor takes
 * "from" last, unlike the field order.
 */
package com.galnevex.mjsj.event;

public class SearchEvent {
    public int from;
    public double latitude;
    public double longitude;
    public String name;

    public SearchEvent(double latitude, double longitude, String name, int from) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.from = from;
    }
}
