/*
 * Each constant pairs a fixed negative code with a message; both are set once in the constructor
 * and read through getters.
 */
package com.android.ads.bridge.pangle;

/**
 * Errors the Pangle formats report on their own, beside the SDK's.
 */
public enum PangleError {
    INTERNAL_ERROR(-1, "Internal error"),
    NULL_OBJECT(-2, "The ad object is null");

    private final int code;
    private final String message;

    PangleError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
