/*
 * Hostname verifier whose verify method returns true for any hostname and session; one shared
 * object is held in the static INSTANCE field.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return true;
    }
    public static final AcceptAllHostnameVerifier INSTANCE = new AcceptAllHostnameVerifier();

}
