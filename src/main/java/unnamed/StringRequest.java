/*
 * parseNetworkResponse decodes the body with the charset named in the headers, using ISO-8859-1
 * when none is given, and attaches cache data parsed from the same response. deliverResponse then
 * passes the text to the listener, which is read under lock.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/** A Volley request whose response body is read as text, in the charset its headers give. */
public class StringRequest extends Request {
    public Response.Listener<String> listener;
    /**
     * Guards reads of listener, so deliverResponse sees one consistent reference.
     */
    public final Object lock = new Object();

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public void deliverResponse(Object obj) {
        String str = (String) obj;
        Response.Listener<String> listener;
        // The listener is copied under the lock and called outside it, so the callback never runs
        // while the lock is held.
        synchronized (this.lock) {
            listener = this.listener;
        }
        // With no listener set, the parsed text is dropped.
        if (listener != null) {
            listener.onResponse(str);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        String str;
        try {
            str = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "ISO-8859-1"));
        } catch (UnsupportedEncodingException unused) {
            // A charset name the runtime does not support falls back to the platform default
            // charset.
            str = new String(networkResponse.data);
        }
        // Cache data is built from this response's headers and travels with the result.
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(networkResponse);
        return Response.success(str, entry);
    }
}
