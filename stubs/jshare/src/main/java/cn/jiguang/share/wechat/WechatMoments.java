// Stand-in for JShare's WeChat Moments target (cn.jiguang.share.wechat): its platform name.
package cn.jiguang.share.wechat;

public class WechatMoments {

    public static final String Name = "WechatMoments";
}
