package com.galnevex.mjsj.net.Site.request;

public class InvoiceRequest {


    //申请发票：    applyrecordlist: 1  开票类型(” 1" －全额开票, "2"－部分开票)
    // invoicetype: 1     发票类型(1－电子发票, 2－增票, 3－普通发票)
    //invoiceinfo:[ {recordremark: 一次性手机微信加油费用,invoicename:"一次性手机微信加油费用"}]
    //发票提货地址：pickupid:2
    public String applyrecordlist;

    public String invoiceinfo;//加油开票

    public int current;
    public int size;
    //    购方企业代码
    public String code;
    //    关键字
    public String keyWord;
    //    用户订单开票信息ID
    public String invoicerid;

    /**
     * invoiceName and invoicename are separate fields, because Java names are case-sensitive.
     * Setting one leaves the other null, so fill the spelling the call expects.
     */
    public String invoiceName;
//    增票信息
    public String taxpayerid;//纳税人识别号
    public String regaddr;//注册地址
    public String regfixtel;//注册固定电话
    public String bankname;//开户银行
    public String bankaccountno;//银行账号
    public String busilicense;//营业执照图片
    public String putel;//收票人电话号码
    public String pickupid;//提货地址id
    public String puemail;//收票人邮箱地址

    public String invoicetype;//发票类型 1.电子发票  2.增票  3.普票
    public int buyertype;//购货单位类型
    public String invoicename;//发票名称
    public String recordremark;//订单描述  ‘,’隔开的加油记录id字段
}
