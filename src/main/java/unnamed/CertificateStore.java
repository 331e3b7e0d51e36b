package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.google.polo.ssl.SslUtil;

import java.io.File;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Locale;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

/**
 * Holds a trust store and a trust manager that is rebuilt whenever a remote certificate is stored.
 */
public class CertificateStore {
    public static final char[] keyStorePassword = "KeyStore_Password".toCharArray();
    public static final String KEYSTORE_FILE = "androidtv.keystore";
    public final Context context;
    public DelegatingTrustManager trustManager;
    public KeyStore keyStore;

    public CertificateStore(Context context) {
        // The application context outlives any single activity, so holding it does not keep a
        // screen alive.
        this.context = context.getApplicationContext(); // Use the application context.
    }

    /**
     * Generates a client certificate whose subject is built from the device
     * properties and the instance name, and inserts it along with a new key
     * into the key store.
     *
     * @param keyStore Key store that receives the entry.
     * @param keyAlias Client certificate alias.
     * @param instanceName Instance name for the client certificate subject.
     * @throws GeneralSecurityException If the generation fails.
     */
    public void generateKeyEntry(KeyStore keyStore, String keyAlias, String instanceName)
            throws GeneralSecurityException {
        // Generate the key pair.
        final KeyPair keyPair = KeyPairGenerator.getInstance("RSA").generateKeyPair();

        // Insert the new entry into the key store.
        final Certificate[] chain = new Certificate[1];
        // Gives a subject such as "CN=unimote/PRODUCT/DEVICE/" followed by the model and the
        // instance name, split by File.separator.
        final StringBuilder subject = CertNameBuilder.newBuilder("CN=unimote/");
        final StringBuilder deviceInfo = new StringBuilder().append(Build.PRODUCT);
        final String separator = File.separator;
        // The '+' and '=' replacements run only on the device part, before the "CN=" prefix is
        // joined, so that prefix keeps its '='. Both characters are special in a distinguished
        // name.
        chain[0] = SslUtil.generateX509V3Certificate(keyPair,
                subject.append(CertNameBuilder.appendParts(deviceInfo.append(separator).append(Build.DEVICE).append(separator), Build.MODEL,
                        separator, instanceName).replace("+", "(Plus)").replace("=", "-eq-")).toString()
        );
        try {
            // The private key is stored with the empty password createKeyManagers reads it with.
            keyStore.setKeyEntry(keyAlias, keyPair.getPrivate(), "".toCharArray(), chain);
        } catch (IllegalArgumentException e) {
            // Retry with the English locale, then restore the previous one.
            final Locale defaultLocale = Locale.getDefault();
            // If the retry throws, the exception propagates and the default locale stays English.
            setLocale(Locale.ENGLISH);
            keyStore.setKeyEntry(keyAlias, keyPair.getPrivate(), "".toCharArray(), chain);
            setLocale(defaultLocale);
        }
    }

    /**
     * Creates a new key manager array for ssl connection.
     *
     * @throws GeneralSecurityException If the generation fails.
     */
    public KeyManager[] createKeyManagers()
            throws GeneralSecurityException {

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The key manager reads keys from the same store with an empty password.
        kmf.init(keyStore, "".toCharArray());
        return kmf.getKeyManagers();
    }

    /**
     * Returns null for a null certificate, a non-X.509 certificate, or a missing subject.
     */
    public String getSubjectName(Certificate cert) {
        if (cert instanceof X509Certificate) {
            X509Certificate x509 = (X509Certificate) cert;
            X500Principal subjectPrincipal = x509.getSubjectX500Principal();
            if (subjectPrincipal != null) return subjectPrincipal.getName();
        }
        return null;
    }

    /**
     * Changes both the JVM default locale and the app resources. Any exception is swallowed, so
     * the change may be left half applied.
     */
    public void setLocale(final Locale locale) {
        try {
            Locale.setDefault(locale);
            final Resources resources = context.getResources();
            final Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Exception e) {
            // Failures to change the locale are ignored.
        }
    }

    /**
     * Keeps at most one trusted entry per subject name, then rebuilds the trust manager so the new
     * certificate takes effect at once.
     */
    public void storeTrustedCertificate(Certificate certificate) {
        // The alias comes from hashCode, for example "unimote-remote-12345". Certificates with
        // equal hash codes share an alias.
        final String keyAlias = Integer.toString(certificate.hashCode());
        synchronized (CertificateStore.this) {
            try {
                final String certificateAlias = String.format("unimote-remote-%s", keyAlias);
                final String subjectName = getSubjectName(certificate);
                // purge old cache if exist
                if (keyStore.containsAlias(certificateAlias)) {
                    keyStore.deleteEntry(certificateAlias);
                }
                if (subjectName != null) {
                    final Enumeration<String> aliases = keyStore.aliases();
                    while (aliases.hasMoreElements()) {
                        final String alias = aliases.nextElement();
                        final String name = getSubjectName(keyStore.getCertificate(alias));
                        if (name != null && name.equals(subjectName)) {
                            // This also drops any other entry whose certificate has the same
                            // subject, not only this alias.
                            keyStore.deleteEntry(alias);
                        }
                    }
                }
                keyStore.setCertificateEntry(certificateAlias, certificate);
                // If a KeyStoreException occurs, deletions already made stay in place and the
                // trust manager is not rebuilt.
                trustManager.initDelegate(keyStore);
                save();
            } catch (KeyStoreException ignored) {
            }
        }
    }

    /** Writes the key store to the app's files, so the pairing outlives the process. */
    public synchronized void save() {
        try (OutputStream out = context.openFileOutput(KEYSTORE_FILE, Context.MODE_PRIVATE)) {
            keyStore.store(out, keyStorePassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Trust manager which delegates to the default X509TrustManager built
     * from the given key store.
     */
    public static class DelegatingTrustManager implements X509TrustManager {
        public X509TrustManager delegate;

        public DelegatingTrustManager(KeyStore keyStore) {
            initDelegate(keyStore);
        }

        /**
         * Uses the first X509TrustManager the factory returns. On a key store or algorithm error,
         * delegate keeps its previous value, which is null on the constructor call.
         */
        public void initDelegate(KeyStore keyStore) {
            try {
                final TrustManagerFactory tmf =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                //noinspection ConstantConditions
                for (final TrustManager trustManager : tmf.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        delegate = (X509TrustManager) trustManager;
                        return;
                    }
                }
                // This exception is not caught here and reaches the caller.
                throw new IllegalStateException("No trust manager found");
            } catch (KeyStoreException | NoSuchAlgorithmException ignored) {
            }
        }

        @Override
        public void checkClientTrusted(final X509Certificate[] chain,
                                       final String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(final X509Certificate[] chain,
                                       final String authType) throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Advertises no accepted issuers, whatever the delegate trusts.
            return new X509Certificate[0];
        }
    }

}
