/*
 * Same shape as AuditBean: one private bussData string behind a plain getter and setter.
 */
package com.galnevex.mjsj.net.Site.response;

public class CodeBean {

    /**
     * bussData : 12341234
     */

    private String bussData;

    public String getBussData() {
        return bussData;
    }

    public void setBussData(String bussData) {
        this.bussData = bussData;
    }
}
