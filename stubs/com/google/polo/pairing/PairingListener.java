// Stands in for the Polo pairing library's PairingListener (com.google.polo, AOSP only, not on Maven).
package com.google.polo.pairing;

/**
 * Told of the steps of a pairing session. The input-device role is where the user types the code
 * the other side shows.
 */
public interface PairingListener {
    enum LogLevel {
        LOG_DEBUG, LOG_INFO, LOG_ERROR
    }

    void onLogMessage(LogLevel logLevel, String message);

    void onSessionCreated(PairingSession session);

    void onSessionEnded(PairingSession session);

    void onPerformOutputDeviceRole(PairingSession session, byte[] code);

    void onPerformInputDeviceRole(PairingSession session);
}
