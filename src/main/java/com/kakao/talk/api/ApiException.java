/*
 * Checked exception of the API layer, wrapping the failure that caused it.
 */
package com.kakao.talk.api;

public class ApiException extends Exception {
    public ApiException(Throwable cause) {
        super(cause);
    }
}
