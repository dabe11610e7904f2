/*
 * Request body pairing orderId with goodsId, plus an integer addHqtOrderFlag.
 */
package com.galnevex.mjsj.net.Site.request;

public class HqtorderRequest {

    /**
     * addHqtOrderFlag : 1
     * orderId : 2382873885479746914
     * goodsId : 1708013182383104
     */
    public int addHqtOrderFlag;

    public String orderId;
    public String goodsId;
}
