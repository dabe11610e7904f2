/*
 * Pairs one order with the group-buy coupons attached to it.
 */
package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.GroupBuyEntity;
import com.galnevex.mjsj.bean.entity.OrderEntity;

import java.io.Serializable;
import java.util.List;

public class GroupOrderReq implements Serializable {

    public OrderEntity order;

    public List<GroupBuyEntity> orderCoupons;

}
