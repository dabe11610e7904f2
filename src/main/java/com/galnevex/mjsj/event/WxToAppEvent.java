/*
 * Event that carries one extInfo string, stored exactly as it is passed in.
 */
package com.galnevex.mjsj.event;

public class WxToAppEvent {

    public String extInfo;

    public WxToAppEvent(String extInfo) {
        this.extInfo = extInfo;
    }
}
