package unnamed;

import java.io.UnsupportedEncodingException;

public class StringRequest extends HttpRequest {
    public HttpResponse.Listener<String> listener;
    public final Object lock = new Object();

    public StringRequest(int i, String str, HttpResponse.Listener<String> listener, HttpResponse.ErrorListener errorListener) {
        super(i, str, errorListener);
        this.listener = listener;
    }

    @Override // unnamed.HttpRequest
    public void deliverResponse(Object obj) {
        String str = (String) obj;
        HttpResponse.Listener<String> listener;
        // The listener is read under the lock but called outside it, so the callback does not hold
        // the lock. A null listener drops the response.
        synchronized (this.lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(str);
        }
    }

    @Override // unnamed.HttpRequest
    public HttpResponse<String> parseNetworkResponse(NetworkResult networkResponse) {
        String str;
        try {
            // The charset comes from the headers and defaults to ISO-8859-1. An unsupported
            // charset name falls back to the platform default charset.
            str = new String(networkResponse.data, HeaderUtils.parseCharset(networkResponse.headers, "ISO-8859-1"));
        } catch (UnsupportedEncodingException unused) {
            str = new String(networkResponse.data);
        }
        ResponseCache.Entry entry = HeaderUtils.parseCacheHeaders(networkResponse);
        return new HttpResponse<>(str, entry);
    }
}
