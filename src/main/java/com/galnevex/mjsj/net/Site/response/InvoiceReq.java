/*
 * Invoice reply shared by several calls. It holds a paged records list and total behind accessors,
 * the latest invoice details, VAT information, billable records grouped by year and month with
 * their detail items, refund records in the same shape, pickup addresses and buyer defaults.
 * setRecords returns this but setTotal is void, so setTotal can only come last in a chain.
 */
package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.InvoiceEntity;

import java.io.Serializable;
import java.util.List;

public class InvoiceReq implements Serializable {

    public InvoiceRecord invoiceRecord;//最近开票信息
    private List<InvoiceEntity> records;
    private int total;

    public int invoicetype;//1.普票 2.专票 3.专票 & 多月
    public int type;//1.普票 2.专票 3.专票 & 多月

    public Vatsinfo vatsInfo;
    public List<Enableinvoicerecord> enableinvoicerecord;
    public List<Pickuplist> pickuplist;
    public String invoiceDemoUrl;
    public String buyerEmail;
    public String buyerMobile;
    public String buyerName;
    public String buyerTaxNo;
    /**
     * Refund records reuse Enableinvoicerecord, so each one carries the same year, month, type and
     * detail list.
     */
    public List<Enableinvoicerecord> refundinvoicerecord;

    public List<InvoiceEntity> getRecords() {
        return records;
    }

    public InvoiceReq setRecords(List<InvoiceEntity> records) {
        this.records = records;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class InvoiceRecord implements Serializable{
        public int buyertype;
        public String invoicename;
        public String totalfee;//总额
        public int invoicetype;//发票类型
        public String recordremark;
        public String buyerMobile;
        public String buyerEmail;
        public String buyerTaxNo;
    }


    /**
     * One billable group for a dealyear and dealmonth, holding its detail items as InvoiceEntity.
     * isCheck defaults to false and is not listed in the sample.
     */
    public static class Enableinvoicerecord implements Serializable{
        /**
         * type : 1 开票类型(” 1" －全额开票, "2"－部分开票)
         * dealyear : 2019
         * dealmonth : 11
         * userEnableInvoiceRecordDetails [{}]
         */
        public boolean isCheck;
        public int type;
        public int dealyear;
        public int dealmonth;
        public List<InvoiceEntity> userEnableInvoiceRecordDetails;
    }

    /**
     * VAT information in which every value except infostate is a string. taxreg uses the string
     * codes given beside it, not a boolean.
     */
    public static class Vatsinfo implements Serializable{
        public String totalMoney;
        public String typeName;

        public int infostate;
        public String email;
        public String generaltaxreg;
        public String taxreg;//0不合格 1合格
        public String failreason;
        
        public String taxpayerid;
        public String regaddr;
        public String regfixtel;
        public String cname;

        public String bankname;
        public String bankaccountno;
        public String invoicestampinfo;
        public String busilicense;
        public String remark;
        public String buyphone;
    }


    public static class Pickuplist implements Serializable{
        /**
         * pickupid is an int here but a String in InvoiceRequest, so a chosen address has to be
         * converted before it is sent back.
         */
        public int pickupid;
        public String puemail;
        public String prpuname;
        //1.	pickupid	是	String	地址id
        //2.	prpuname	是	String	地址描述
        //3.	puemail	是	String	电子邮件
    }
}
