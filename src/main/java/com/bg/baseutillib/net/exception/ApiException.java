package com.bg.baseutillib.net.exception;

/**
 * A failed request: no connection, an HTTP error status or an answer that cannot be read. The
 * message is meant for the user.
 */
public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
