/*
 * Wraps one VehicleEntity under the field name vechile.
 */
package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.VehicleEntity;

public class VehicleReq {
    public VehicleEntity vechile;
}
