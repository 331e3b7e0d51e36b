// Stands in for the Polo pairing library's DummySSLSocketFactory (com.google.polo, AOSP only, not on Maven).
package com.google.polo.ssl;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Socket factory for the pairing port. It trusts any server certificate: the TV is not known yet,
 * and the code typed by the user is what proves both ends.
 */
public class DummySSLSocketFactory {
    /**
     * Returns a wrapper here, whereas in the Polo library this method returns a
     * DummySSLSocketFactory, which is itself an SSLSocketFactory.
     */
    public static SSLSocketFactoryWrapper fromKeyManagers(KeyManager[] keyManagers) throws GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers, new TrustManager[]{new TrustAll()}, new SecureRandom());
        return new SSLSocketFactoryWrapper(context.getSocketFactory());
    }

    /** Accepts every certificate chain. */
    public static final class TrustAll implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
