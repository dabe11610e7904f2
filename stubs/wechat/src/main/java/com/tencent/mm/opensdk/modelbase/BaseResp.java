// Stand-in for the WeChat open SDK's BaseResp (com.tencent.mm.opensdk.modelbase): a response WeChat
// would hand back through IWXAPI.handleIntent, with its command type and error code.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public static class ErrCode {
        public static final int ERR_OK = 0;
    }

    public int errCode;
    public String openId;

    public abstract int getType();
}
