package com.galnevex.mjsj.bean.entity;

public class ReportEntity {
    /**
     * id : 0
     * gmtCreate : 2020-08-20 01:07:17
     * name : test
     * delflag : 0
     * status : 1
     * remark : openBz
     * provinceCode : 0
     * cityCode : 0
     * districtCode : 0
     * gmtModified : 2020-08-20 01:07:17
     * detailed : jy
     */

    public long id;
    public String gmtCreate;
    public String name;
    public String phone;
    public int delflag;
    public int status;
    public String remark;
    /**
     * Region codes are strings here, unlike the int codes in ProvinceEntity, so convert one side
     * before matching.
     */
    public String provinceCode;
    public String cityCode;
    public String districtCode;
    public String gmtModified;
    public String detailed;
}
