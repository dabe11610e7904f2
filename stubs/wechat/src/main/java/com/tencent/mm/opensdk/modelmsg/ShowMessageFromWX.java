// Stand-in for the WeChat open SDK's ShowMessageFromWX (com.tencent.mm.opensdk.modelmsg): the
// request (command type 4) WeChat sends when the user opens a message of this app.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class ShowMessageFromWX {

    public static class Req extends BaseReq {
        public WXMediaMessage message;

        @Override
        public int getType() {
            return 4;
        }
    }
}
