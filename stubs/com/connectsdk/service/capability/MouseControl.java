package com.connectsdk.service.capability;

/**
 * Stand-in for Connect SDK's MouseControl capability (the SDK is not served here): the TV's
 * pointer, moved, clicked and scrolled from a trackpad.
 */
public interface MouseControl {
    void click();

    void move(double dx, double dy);

    void scroll(double dx, double dy);
}
