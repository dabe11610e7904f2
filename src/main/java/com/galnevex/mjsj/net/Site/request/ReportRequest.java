/*
 * Serves as a paged query through current and size, and as a report record with region codes and
 * contact fields.
 */
package com.galnevex.mjsj.net.Site.request;

public class ReportRequest {
    public int current;
    public int size;
    public String id;
    public String provinceCode;
    public String cityCode;
    public String districtCode;
    public String name;
    public String phone;
    public String detailed;
}
