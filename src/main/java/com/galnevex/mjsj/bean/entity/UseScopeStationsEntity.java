package com.galnevex.mjsj.bean.entity;

/**
 * Function： 油卡使用站点
 */
public class UseScopeStationsEntity {
    /**
     * sname : XXXX加油站名称
     */

    public String sname;
}
