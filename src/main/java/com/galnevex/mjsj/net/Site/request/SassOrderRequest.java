/*
 * Paged query body for orders at one station and gun. Each setter assigns its field and returns
 * this, so new SassOrderRequest().setStationId(id).setGun(g).setPage(1).setSize(10) builds a
 * complete request in one chain.
 */
package com.galnevex.mjsj.net.Site.request;

public class SassOrderRequest {

    /**
     * stationId	1	String	加油站id
     * gun	1	String	枪号
     * intervalTime	0	int	订单状态‘
     * page	1	int	当前页数
     * size	1	int	分页条数
     */
    private String stationId;
    private String gun;
    /**
     * Int fields default to zero, so intervalTime, page and size stay 0 unless their setters are
     * called.
     */
    private int intervalTime;
    private int page;
    private int size;

    public String getStationId() {
        return stationId;
    }

    public SassOrderRequest setStationId(String stationId) {
        this.stationId = stationId;
        return this;
    }

    public String getGun() {
        return gun;
    }

    public SassOrderRequest setGun(String gun) {
        this.gun = gun;
        return this;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public SassOrderRequest setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
        return this;
    }

    public int getPage() {
        return page;
    }

    public SassOrderRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public int getSize() {
        return size;
    }

    public SassOrderRequest setSize(int size) {
        this.size = size;
        return this;
    }
}
