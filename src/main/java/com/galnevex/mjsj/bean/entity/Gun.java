/*
 * Describes one fuel nozzle at a station: ids, number, name, product, recent time, totals and a
 * selection marker, all private behind accessors. The setters for id, sid, gunnum and gastype
 * return this, so these calls can be chained. The other setters return void, so a chain ends at
 * them.
 */
package com.galnevex.mjsj.bean.entity;

import java.util.Date;

public class Gun {

    // 枪ID
    private String id;
    // 站点ID
    private String sid;
    // 枪号
    private Integer num;
    // 枪名称
    private String name;
    // 枪油品
    private Integer size;
    // 枪近况
    private Date recent;
    // 油品金额
    private String countMoney;
    // 油品数量
    private String countOrderSize;
    // 选中状态
    private Integer select = 0;

    /**
     * A boxed Integer, so it may be null, unlike the primitive gastype.
     */
    private Integer gunnum;

    /**
     * Returns the primitive gastype, which is 0 until set.
     */
    public int getGastype() {
        return gastype;
    }

    public Gun setGastype(int gastype) {
        this.gastype = gastype;
        return this;
    }

    /**
     * Returns null if never set, since gunnum is boxed; unboxing the result into an int then
     * throws NullPointerException.
     */
    public Integer getGunnum() {
        return gunnum;
    }

    public Gun setGunnum(Integer gunnum) {
        this.gunnum = gunnum;
        return this;
    }

    private int gastype;

    public String getId() {
        return id;
    }

    public Gun setId(String id) {
        this.id = id;
        return this;
    }

    public String getSid() {
        return sid;
    }

    public Gun setSid(String sid) {
        this.sid = sid;
        return this;
    }

    public Integer getNum() {
        return num;
    }

    /**
     * Returns void, so a chain of calls cannot continue past it.
     */
    public void setNum(Integer num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Date getRecent() {
        return recent;
    }

    public void setRecent(Date recent) {
        this.recent = recent;
    }

    public String getCountMoney() {
        return countMoney;
    }

    public void setCountMoney(String countMoney) {
        this.countMoney = countMoney;
    }

    public String getCountOrderSize() {
        return countOrderSize;
    }

    public void setCountOrderSize(String countOrderSize) {
        this.countOrderSize = countOrderSize;
    }

    /**
     * select starts at 0, so unboxing it does not throw unless setSelect is given null.
     */
    public Integer getSelect() {
        return select;
    }

    public void setSelect(Integer select) {
        this.select = select;
    }


    private String oilsname;

    public String getOilsname() {
        return oilsname;
    }

    public void setOilsname(String oilsname) {
        this.oilsname = oilsname;
    }
}
