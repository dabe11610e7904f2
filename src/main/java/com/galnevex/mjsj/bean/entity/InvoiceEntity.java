/*
 * Serializable record of one invoice request: type, amounts as strings, state, times, PDF record
 * links, and pickup and VAT details from InvoiceReq. The nested AisinoRecords is also
 * Serializable, because the records list is serialized element by element with the invoice.
 */
package com.galnevex.mjsj.bean.entity;

import com.galnevex.mjsj.net.Site.response.InvoiceReq;

import java.io.Serializable;
import java.util.List;

public class InvoiceEntity implements Serializable {


    public String invoicerid;
    public int invoicetype;
    public String invoiceid;
    public String invoicename;
    public String pickupid;
    public int gastype;
    public String busilicense;
    public String sname;
    public String gasvolume;
    public String totalfee;
    public String invoicefee;
    public int invoicestate;
    public String applytime;
    public String dealtime;
    public List<AisinoRecords> aisinoRecords;
    public boolean isCheck;
    public InvoiceReq.Pickuplist invoicePickupInfo;
    public InvoiceReq.Vatsinfo invoiceVatsInfo;
    public String invoiceReapplyRecordId;

    public static class AisinoRecords implements Serializable {
        public String pdfUrl;
    }

}
