// Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk.modelbase): a request the app
// hands to IWXAPI.sendReq; each kind names its command type (1 auth, 4 show message, 5 pay, 19 mini
// program).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}
