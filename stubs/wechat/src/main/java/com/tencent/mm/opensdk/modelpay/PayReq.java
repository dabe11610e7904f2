// Stand-in for the WeChat open SDK's PayReq (com.tencent.mm.opensdk.modelpay): the signed app-pay
// request (command type 5) whose fields the app copies from its server's answer.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return 5;
    }
}
