// Stands in for the Polo pairing library's SslUtil (com.google.polo, AOSP only, not on Maven).
package com.google.polo.ssl;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.Date;

/**
 * Makes the self-signed certificate each end of a pairing shows, on Bouncy Castle.
 */
public class SslUtil {
    private static final long TEN_YEARS_MS = 10L * 365 * 24 * 60 * 60 * 1000;

    public static X509Certificate generateX509V3Certificate(KeyPair keyPair, String name)
            throws GeneralSecurityException {
        X500Name subject = new X500Name(name);
        Date notBefore = new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000);
        Date notAfter = new Date(notBefore.getTime() + TEN_YEARS_MS);
        try {
            return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(subject,
                    BigInteger.valueOf(System.currentTimeMillis()), notBefore, notAfter, subject, keyPair.getPublic())
                    .build(new JcaContentSignerBuilder("SHA256WithRSA").build(keyPair.getPrivate())));
        } catch (OperatorCreationException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
