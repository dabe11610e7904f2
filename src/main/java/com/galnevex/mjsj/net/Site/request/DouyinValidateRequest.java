/*
 * Request body for checking Douyin certificates at a station, with sid, gastype, volume and amount
 * as strings plus the certificates list.
 */
package com.galnevex.mjsj.net.Site.request;

import com.galnevex.mjsj.bean.entity.DouyinEntity;

import java.util.List;

public class DouyinValidateRequest {

    /**
     sid:510000025
     gastype:1
     volume:1
     amount:100
     */


    public String sid;
    public String gastype;
    public String volume;
    public String amount;
    public List<DouyinEntity> certificates;
}
