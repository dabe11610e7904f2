/*
 * Wraps one private string, bussData, behind a plain getter and setter.
 */
package com.galnevex.mjsj.net.login.response;

public class AuditBean {

    private String bussData;

    public String getBussData() {
        return bussData;
    }

    public void setBussData(String bussData) {
        this.bussData = bussData;
    }
}
