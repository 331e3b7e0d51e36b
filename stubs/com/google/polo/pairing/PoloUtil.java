// Stands in for the Polo pairing library's PoloUtil (com.google.polo, AOSP only, not on Maven).
package com.google.polo.pairing;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;

/**
 * Hex conversion and the secret hash both sides of a pairing compute.
 */
public class PoloUtil {
    public static byte[] hexStringToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /**
     * SHA-256 over the client's and the server's RSA modulus and exponent, then the nonce. Both
     * keys come from the TLS certificates, so a code only pairs the two ends that saw it.
     */
    public static byte[] computeAlpha(Certificate client, Certificate server, byte[] nonce)
            throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (Certificate cert : new Certificate[]{client, server}) {
            RSAPublicKey key = (RSAPublicKey) cert.getPublicKey();
            digest.update(key.getModulus().toByteArray());
            digest.update(key.getPublicExponent().toByteArray());
        }
        digest.update(nonce);
        return digest.digest();
    }
}
