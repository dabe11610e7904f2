package com.galnevex.mjsj.net.Site.response;

/**
 * Payment parameters of an order: the Alipay order string, the Alipay QR/URL, or the signed
 * WeChat app-pay fields.
 */
public class AlipayParamapReq {

    /** Order string for the Alipay SDK (PayTask.payV2). */
    public String orderInfo;
    /** Alipay URL opened in the browser. */
    public String qrCode;
    public PaySign paySign;

    /** Signed WeChat app-pay fields, mapped 1:1 onto a PayReq. */
    public static class PaySign {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
