/*
 * Wraps one Qrcode record under the data field, and both classes are Serializable so the whole
 * object can be serialized.
 */
package com.galnevex.mjsj.bean.entity;

import java.io.Serializable;

public class QrcodeConvertBean implements Serializable {
    public Qrcode data;

    public static class Qrcode implements Serializable {
        public int type;
        public String stationId;
        public int gunNum;
        public String identifier;
    }
}
