/*
 * Holds one order row with getters and chaining setters, where every setter returns this, so calls
 * can be strung as new SassOrder().setId(11L).setGuns("11,"). Amounts and quantities are Strings,
 * matching samples such as 50.00 and 5.000. isCheck is an extra flag that those samples do not
 * contain.
 */
package com.galnevex.mjsj.bean.entity;

public class SassOrder {

    /**
     * id : 11
     * orderno : 244223a320200820204737110130
     * createtime : 2020-08-21 00:20:31
     * countprice : 50.00
     */

    private Long id;
    private String orderno;
    private String createtime;
    /**
     * countprice, number and price stay as text, so they keep their sample scale (50.00, 5.000,
     * 10.0000) but must be parsed before any arithmetic.
     */
    private String countprice;
    /**
     * number : 5.000
     * price : 10.0000
     */

    private String number;
    private String price;
    /**
     * guns : 11,
     * stationid : 244223
     */

    private String guns;
    private String stationid;
    /**
     * Defaults to false and is read through isCheck() and written through setCheck(), so JavaBeans
     * tools see the property as check rather than isCheck.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public SassOrder setCheck(boolean check) {
        isCheck = check;
        return this;
    }


    /**
     * Boxed Long, so it is null until set, and unboxing it into a long would throw
     * NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public SassOrder setId(Long id) {
        this.id = id;
        return this;
    }

    public String getOrderno() {
        return orderno;
    }

    public SassOrder setOrderno(String orderno) {
        this.orderno = orderno;
        return this;
    }

    public String getCreatetime() {
        return createtime;
    }

    public SassOrder setCreatetime(String createtime) {
        this.createtime = createtime;
        return this;
    }

    public String getCountprice() {
        return countprice;
    }

    public SassOrder setCountprice(String countprice) {
        this.countprice = countprice;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public SassOrder setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public SassOrder setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getGuns() {
        return guns;
    }

    public SassOrder setGuns(String guns) {
        this.guns = guns;
        return this;
    }

    public String getStationid() {
        return stationid;
    }

    public SassOrder setStationid(String stationid) {
        this.stationid = stationid;
        return this;
    }

}
