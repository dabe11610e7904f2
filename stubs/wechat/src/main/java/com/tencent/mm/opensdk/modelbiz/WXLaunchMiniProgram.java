// Stand-in for the WeChat open SDK's WXLaunchMiniProgram (com.tencent.mm.opensdk.modelbiz): the
// request that opens a mini program (command type 19) and its response.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXLaunchMiniProgram {

    public static class Req extends BaseReq {
        public String userName;
        public String path;
        public int miniprogramType;

        @Override
        public int getType() {
            return 19;
        }
    }

    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return 19;
        }
    }
}
