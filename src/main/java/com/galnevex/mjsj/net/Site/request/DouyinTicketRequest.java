/*
 * Request body for a Douyin ticket call, carrying its identifier, code, volume, amount, image url
 * and poiId, all as strings.
 */
package com.galnevex.mjsj.net.Site.request;

public class DouyinTicketRequest {
    /**
     identifier:10.00_1_船舶天然气验证码_70150075549453972338_701581535267335702_19439289283
     volume:1
     amount:100
     */

    public String identifier;
    public String code;
    public String volume;
    public String amount;
    public String url;//图片地址
    public String poiId;
}
