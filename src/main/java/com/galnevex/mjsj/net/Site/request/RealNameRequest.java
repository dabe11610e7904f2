/*
 * Real-name verification body: a name, an ID number and three image URLs.
 */
package com.galnevex.mjsj.net.Site.request;

public class RealNameRequest {
    public String realName;
    public String idCardNo;
    public String frontUrl;
    public String backUrl;
    public String driverUrl;


}
