package com.bg.baseutillib.net;

import com.bg.baseutillib.net.exception.ApiException;

/**
 * Result of a DAO request, delivered on the main thread.
 */
public interface RxNetCallback<T> {

    void onSuccess(T t);

    /**
     * The server answered with a code other than 0: the first argument is the server's message
     * (the text shown to the user), the second the code as text.
     */
    void onFail(String msg, String code);

    /** Transport, HTTP or parse failure. */
    void onError(ApiException e);
}
