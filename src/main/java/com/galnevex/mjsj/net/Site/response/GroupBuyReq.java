/*
 * One reply shape reused across group-buy calls. It has a paged records list with total, a single
 * detail, coupon lists, the selected coupon, an unpaid order, payType and payChannel, and share
 * settings.
 */
package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.GroupBuyEntity;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.bean.entity.ShareConfig;

import java.io.Serializable;
import java.util.List;

public class GroupBuyReq implements Serializable {

    public List<GroupBuyEntity> records;

    public int total;

    public GroupBuyEntity detail;

    public List<GroupBuyEntity> coupons;

    public String couponSn;

    public GroupBuyEntity selectedCoupon;
    public OrderEntity unpaidOrder;
    public int payType;
    public int payChannel;

    public ShareConfig shareConfig;
}
