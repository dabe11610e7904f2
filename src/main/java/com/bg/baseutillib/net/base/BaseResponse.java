package com.bg.baseutillib.net.base;

import com.google.gson.JsonElement;

/**
 * The answer envelope {code, msg, data}; code 0 is success.
 */
public class BaseResponse {
    public int code;
    public String msg;
    public JsonElement data;
}
