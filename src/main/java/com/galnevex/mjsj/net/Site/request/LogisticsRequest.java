/*
 * Shipment query body: a courier code, the lcode number and licensePlate.
 */
package com.galnevex.mjsj.net.Site.request;

public class LogisticsRequest {

    /*
    code：快递公司KD100编码 lcode:运单号
     */

    public String code;//快递公司编码
    public String lcode;
    public String licensePlate;
}
