package com.connectsdk.service.command;

/**
 * Stand-in for Connect SDK's ServiceCommandError (the SDK is not served here): why a command to
 * the TV failed.
 */
public class ServiceCommandError extends RuntimeException {
    public ServiceCommandError(String message) {
        super(message);
    }

    /** An error for an HTTP-style status code, such as 401 (not connected) or 503 (not supported). */
    public static ServiceCommandError getError(int code) {
        // This keeps no code, only the text "Error <code>", whereas the SDK's error keeps the code
        // for getCode().
        return new ServiceCommandError("Error " + code);
    }
}
