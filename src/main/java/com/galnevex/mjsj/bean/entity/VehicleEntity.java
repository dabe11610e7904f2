package com.galnevex.mjsj.bean.entity;

public class VehicleEntity {


    /**
     * mid : 1
     * delflag : 0
     * veFuelType : 0
     * veNum : string
     * veType : 0
     * gmtCreate : 2020-08-18 16:28:37
     * gmtModified : 2020-08-18 16:28:37
     * vid : 0
     * cylindernum : string
     * license : string
     * checkdate : string
     * vlState : 0
     * vlSample : string
     * vlPage : string
     * addVechileRemark : string
     * def : 0
     */

    public long mid;
    /**
     * mid and vid are longs; delflag, vlState, gascerstate, safeState and presState are int codes.
     */
    public int delflag;
    public int veFuelType;
    public String veNum;
    public int veType;
    public String gmtCreate;
    public String gmtModified;
    public long vid;
    public String cylindernum;
    public String license;
    /**
     * checkdate, safeNextDate and presNextDate are strings; parse them before comparing dates.
     */
    public String checkdate;
    public int vlState;
    public String vlSample;
    public String vlPage;
    public String addVechileRemark;
    /**
     * def is an int, not a boolean, and an unset value reads as 0.
     */
    public int def;
    /**
     * safeModel : string
     * cerpath : 34534
     * disableFlag : 0 //禁用
     * cersample : string
     * gascerstate : 0
     * safeState : 0
     * safeTagSample : string
     * safeTagPath : string
     * safeNextDate : string
     * safeReportPath : string
     * safeReportSample : string
     * presModel : string
     * presState : 0
     * presTagSample : string
     * presTagPath : string
     * presNextDate : string
     * presReportSample : string
     * presReportPath : string
     */

    public String safeModel;
    public String cerpath;
    public int disableFlag;
    public String cersample;
    public int gascerstate;
    public int safeState;
    public String safeTagSample;
    public String safeTagPath;
    public String safeNextDate;
    public String safeReportPath;
    public String safeReportSample;
    /**
     * The pres* fields mirror the safe* group: model, state, tag sample and path, next date, and
     * report sample and path.
     */
    public String presModel;
    public int presState;
    public String presTagSample;
    public String presTagPath;
    public String presNextDate;
    public String presReportSample;
    public String presReportPath;
}
