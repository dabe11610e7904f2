package com.galnevex.mjsj.bean.entity;

public class TaskItemEntity {
    /**
     * enum
     * type：1.普通成就 2.好友成就（徒弟 孙子 曾孙）
     * status:  1.未达标 2.未完成 3.已完成
     * finish: false需要跳转到对应的页面(goToPage提供的URL直接跳转到基态加油站)
     * goToPage: finish为false 需要跳转到对应的页面地址
     * limit: 限制类型的任务 一次，多次
     * limitMode: & 0：一次性
     * & 1：日次
     * & 2:周次
     * & 3：月次
     */
    public String  ccoin;
    public String  lcoin;// 领取的奖励
    public int type;
    public int status;
    public String goToPage;
    /**
     * isFinal is a separate field from the finish flag described above; ccoin, lcoin, coin and
     * coinNumber are all strings.
     */
    public boolean isFinal;
    public String remark;
    public String name;
    public String coin;
    public int limit;
    public int limitMode;
    public String coinNumber;
    public String taskName;

}
