/*
 * One request body shared by the login and member calls in LoginNetService; unset strings stay
 * null and the ints step and captchaType stay 0.
 */
package com.galnevex.mjsj.net.login.request;

public class LoginBody {
    public String phone; // 手机号
    public String cid;
    public String captcha;    // 手机验证码
    public String inviteCode; // 邀请码
    public String accessToken;	//微信token
    public String openid;	//微信ID
    public String newPhone; // 要修改的手机号
    public String oldPhone; // 原手机号
    public String newCaptcha; // 要修改手机号的验证码
    public String oldCaptcha; // 原手机号的验证码
    public String code;
    public String url;
    public String license; // 车牌号
    public String fuelType;
    public String name; // 昵称
    public int step;
    public int captchaType;
    public String mid;
}
