package com.galnevex.mjsj.net.Site.request;

/**
 * Shared body for every VehicleNetService call; fields are grouped by the operation that uses
 * them.
 */
public class VehicleRequest {

    //新增车辆
    public String license;//车牌号
    public int veFuelType;//	  0.天然气  1.加油
    /**
     * If unset, def and veFuelType read 0, which means "not default" and "natural gas".
     */
    public int def;//是否默认	  0-否 1-是
    public String url;//证件路径

    //    证件上传
    public String cylindernum;//气瓶编号
    public String checkdate;//气瓶检验有效期
    public String veNum;

    //    安检证上传
//  safeTagPath 安全检测标志图片路径
//  safeReportPath 安全检测报告图片路径
//  safeModel 模型名称
//  safeNextDate 安检下次年检日期

    public String safeNextDate;
    public String safeReportPath;
    public String safeTagPath;
    public String safeModel;

//    上传检测证
//    presModel      检测模型
//    presReportPath	检测证图片路径
//    presTagPath	      检测证标签路径
//    presNextDate	下次检测时间


    public String presModel;
    public String presReportPath;
    public String presTagPath;
    public String presNextDate;
}
