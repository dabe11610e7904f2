/*
 * Request body for sendPhoneCaptcha; captchaType is an int and reads 0 when unset.
 */
package com.galnevex.mjsj.net.login.request;

public class CodeBody {
    public String phone;
    public int captchaType;
    public String imageUUID;	// 验证码唯一UUID
    public String imageCaptcha;//	图片验证码
}
