/*
 * Prepares the phone's key material for a TV remote client, then hands control back to the
 * client's handler. It loads the saved key store or starts an empty one, generates and saves a
 * client key entry when the alias is missing, and wraps the store in a trust manager. The connect
 * is posted whether or not those steps succeeded.
 */
package unnamed;

import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;

/**
 * Loads the phone's key store from the app's files (or makes one holding a new client key the
 * first time), builds the trust manager from it, then starts the connect on the client's handler
 * thread. It runs on its own thread because making an RSA key takes a while.
 */
public final class KeystoreTask implements Runnable {
    /**
     * Changing this alias makes an existing store look keyless, so a new key entry would be
     * generated.
     */
    public static final String KEY_ALIAS = "unimote-client";
    public final TvRemoteClient client;

    public KeystoreTask(TvRemoteClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        CertificateStore store = client.certificateStore;
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            File file = new File(store.context.getFilesDir(), CertificateStore.KEYSTORE_FILE);
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    keyStore.load(in, CertificateStore.keyStorePassword);
                }
            } else {
                // Loading with nulls creates an empty store in memory.
                keyStore.load(null, null);
            }
            // The store is set before key generation, so it is kept even if generation throws.
            store.keyStore = keyStore;
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                store.generateKeyEntry(keyStore, KEY_ALIAS, client.getIdentifier());
                store.save();
            }
            // The trust manager is replaced only when every step above succeeds; after an
            // exception, it keeps its previous value.
            store.trustManager = new CertificateStore.DelegatingTrustManager(keyStore);
        } catch (Exception e) {
            // The connect below then fails and the listener reports it
            e.printStackTrace();
        }
        Handler handler = client.handler;
        if (handler != null) {
            // Posting runs the connect on the client's handler thread; when the handler is null,
            // the connect is never started.
            handler.post(client.connectRunnable);
        }
    }
}
