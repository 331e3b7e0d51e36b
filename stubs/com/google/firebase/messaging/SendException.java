// Stand-in for firebase-messaging's SendException (not served here).
package com.google.firebase.messaging;

/** Why an upstream message could not be sent, as the push's "error" field tells it. */
public class SendException extends Exception {
    public SendException(String error) {
        super(error);
    }
}
