/*
 * Request body for mall calls. Every field is a string, and a caller sets only the ones a given
 * call uses, such as member id, goods id, quantity or coordinates.
 */
package com.galnevex.mjsj.net.mall.request;

public class MallRequest {
    //服务名
    public String code;
    public String mid;//会员id
    public String identifier;//会员手机号
    public String id;
    public String name;//姓名
    public String phone;
    public String address;
    public String cdcode;
    public String mnum;//数量
    public String orderField;
    public String orderDirection;
    public String comId;//商品id

    public String checkcode;//微信支付密码
    public String gifttype;//虚拟物品类型
    public String longitude;//经度
    public String latitude;//纬度
}
