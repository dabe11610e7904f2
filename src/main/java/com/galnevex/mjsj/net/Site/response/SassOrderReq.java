/*
 * Holds only a list of SassOrder records that matches the records array in the sample. It has no
 * total or page field.
 */
package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.SassOrder;

import java.util.List;

public class SassOrderReq {

    /**
     * records : [{"orderId":"1600618273756758700","orderNumber":"027203061689870","vehicleNumber":"罗况注","unitPrice":0,"discount":0,"amount":"1.06","litres":"0.14","startTime":"2022-09-20 23:17:55","endTime":"2022-09-20 23:18:20","type":1,"subOrderNumber":"1","canBack":false}]
     */
    public List<SassOrder> records;




}
