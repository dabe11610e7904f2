/*
 * Single callback that takes an untyped array of values, for reporting results.
 */
package com.galnevex.mjsj.service;

public interface ServiceCallBack {
    void callBack(Object[] objects);
}
