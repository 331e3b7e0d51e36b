// Stands in for the Polo pairing library's SecretEncoder (com.google.polo, AOSP only, not on Maven).
package com.google.polo.encoding;

import com.google.polo.pairing.PoloUtil;

/**
 * Turns the pairing code the user typed into the secret bytes. Hexadecimal is the only encoding
 * the app uses.
 */
public class SecretEncoder {
    public byte[] decodeToBytes(String code) {
        return PoloUtil.hexStringToBytes(code);
    }
}
