// Stand-in for JShare's WeChat target (cn.jiguang.share.wechat): its platform name (chat).
package cn.jiguang.share.wechat;

public class Wechat {

    public static final String Name = "Wechat";
}
