// Stand-in for the WeChat open SDK's WXMediaMessage (com.tencent.mm.opensdk.modelmsg): a message
// with the app's own extra data.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    public String messageExt;
}
