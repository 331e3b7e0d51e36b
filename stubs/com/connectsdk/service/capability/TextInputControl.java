package com.connectsdk.service.capability;

/**
 * Stand-in for Connect SDK's TextInputControl capability (the SDK is not served here): types into
 * the TV's focused text field.
 */
public interface TextInputControl {
    void sendText(String text);

    void sendEnter();

    void sendDelete();
}
