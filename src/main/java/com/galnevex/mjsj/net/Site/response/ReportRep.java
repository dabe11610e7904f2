/*
 * Paged report list with the same shape as CouponRep: total plus ReportEntity records. Both
 * setters return this, so they chain in any order.
 */
package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.ReportEntity;

import java.util.List;

public class ReportRep {

    /**
     * records : [{"id":"1914360535750746113","name":"场站名称1","phone":"2345","provinceCode":"310000","cityCode":"310101","districtCode":"310101","detailed":"46455556"}]
     * total : 3
     */

    private int total;
    private List<ReportEntity> records;

    public List<ReportEntity> getRecords() {
        return records;
    }

    public ReportRep setRecords(List<ReportEntity> records) {
        this.records = records;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public ReportRep setTotal(int total) {
        this.total = total;
        return this;
    }
}
