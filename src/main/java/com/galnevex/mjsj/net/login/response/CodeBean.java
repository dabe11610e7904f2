/*
 * Two-string response holder; nothing here decodes imageBase64, so callers turn it into an image
 * themselves.
 */
package com.galnevex.mjsj.net.login.response;

public class CodeBean {
    // 唯一uuid
    public String uuid;
    // 图形验证码
    public String imageBase64;

}
