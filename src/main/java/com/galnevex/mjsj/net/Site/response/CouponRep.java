/*
 * Paged coupon list that holds total plus CouponEntity records. Both setters return this, so
 * setRecords(list).setTotal(n) fills the object in one chain.
 */
package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.CouponEntity;

import java.util.List;

public class CouponRep {

    /**
     * records : [{"couponSn":"TS23399624124","couponName":"煤炭加油券","deductionAmount":"200.0","purchaseAmount":"190","beginTime":"2019-09-01 00:00:00","expiryDate":"2019-09-30 23:59:59","status":"1"}]
     * total : 3
     */

    private int total;
    private List<CouponEntity> records;

    public List<CouponEntity> getRecords() {
        return records;
    }

    public CouponRep setRecords(List<CouponEntity> records) {
        this.records = records;
        return this;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Like setRecords, this setter returns this, so the two can be called in either order within a
     * chain.
     */
    public CouponRep setTotal(int total) {
        this.total = total;
        return this;
    }


}
