/*
 * Loads a list of NativeMAdDetails from a JSON endpoint, with a file cache in the app's cache
 * directory. loadCachedData checks whether the cache has outlived a TTL kept in shared
 * preferences. It fetches and stores a fresh body only when that is so, the network is up and the
 * caller allows it; otherwise it reads the cached file. Both paths end in parseNativeAds, which
 * accepts only objects whose status is 1.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.mad.model.NativeMAdDetails;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonDataLoader {
    public final String cacheFileName;
    public final Context context;

    public JsonDataLoader(Context context, String cacheFileName) {
        this.context = context;
        this.cacheFileName = cacheFileName;
    }

    // Fetches fresh data when the cache has expired, otherwise falls back to the cached file.
    public Object loadCachedData(String url, boolean cacheOnly) {
        boolean expired;
        String response;
        JSONObject jsonObject;
        // Throws NullPointerException when the context or the file name is null, before any file
        // or network access.
        validateArguments();
        File file = new File(this.context.getCacheDir(), this.cacheFileName);
        // A missing file gives 0, which always counts as expired.
        long lastModified = file.exists() ? file.lastModified() : 0L;
        Context context = this.context;
        long ttl = 0;
        if (context != null) {
            // With no stored TTL the value is 0, so any file whose age is 0 ms or more counts as
            // expired.
            ttl = context.getSharedPreferences("mad-support__preferences", Context.MODE_PRIVATE).getLong("key_request_ttl", 0L);
        }
        // Example: a TTL of 3600000 ms and a file written 600000 ms ago give 600000 < 3600000, so
        // the cache is still fresh.
        if (lastModified <= 0 || System.currentTimeMillis() - lastModified >= ttl) {
            expired = true;
        } else {
            expired = false;
        }
        boolean networkAvailable = AdPolicyCheck.isNetworkAvailable(this.context);
        // Fetching needs all three conditions: cacheOnly false, an expired cache and an available
        // network. Otherwise the method goes straight to the cached file.
        if (!cacheOnly && expired && networkAvailable) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestProperty("Custom-User-Agent", "MAD-SUPPORT");
                connection.setDoInput(true);
                // A timeout or any other failure is caught below, which leaves response null so
                // the cache is used.
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(10000);
                connection.connect();
                // Only a 200 response is read; any other code also falls back to the cache.
                if (connection.getResponseCode() == 200) {
                    response = ComponentActivity.Api19Impl.readString(connection.getInputStream(), 1024);
                } else {
                    response = null;
                }
            } catch (Throwable unused) {
                response = null;
            }
            try {
                if (!TextUtils.isEmpty(response)) {
                    jsonObject = new JSONObject(response);
                } else {
                    jsonObject = null;
                }
            } catch (Throwable unused) {
                jsonObject = null;
            }
            if (jsonObject != null) {
                int status = jsonObject.optInt("status");
                if (status == 1) {
                    String json = jsonObject.toString();
                    if (this.context != null && json != null && this.cacheFileName != null) {
                        FileOutputStream outputStream = null;
                        try {
                            if (!this.context.getCacheDir().exists()) {
                                this.context.getCacheDir().mkdirs();
                            }
                            outputStream = new FileOutputStream(new File(this.context.getCacheDir(), this.cacheFileName));
                            // The cache holds jsonObject.toString(), which is the parsed object
                            // re-serialized, not the raw body.
                            outputStream.write(json.getBytes("UTF-8"));
                            outputStream.flush();
                        } catch (Throwable th) {
                            // A failed write is only printed; the fresh data is still parsed and
                            // returned.
                            th.printStackTrace();
                        } finally {
                            ComponentActivity.Api19Impl.closeOutput(outputStream);
                        }
                    }
                    return parseNativeAds(jsonObject);
                } else if (status == 0) {
                    // Status 0 returns null without consulting the cache, while any other status
                    // falls through to the cached file.
                    return null;
                }
            }
        }
        String cached;
        try {
            if (!this.context.getCacheDir().exists()) {
                this.context.getCacheDir().mkdirs();
            }
            File cacheFile = new File(this.context.getCacheDir(), this.cacheFileName);
            // A missing or unreadable file leaves cached null, and the method then returns null.
            if (cacheFile.exists() && cacheFile.canRead()) {
                cached = ComponentActivity.Api19Impl.readString(new FileInputStream(cacheFile), 1024);
            } else {
                cached = null;
            }
        } catch (Throwable unused) {
            cached = null;
        }
        try {
            ComponentActivity.Api19Impl.closeInput(null);
        } catch (Throwable unused) {
            return parseNativeAds(null);
        }
        JSONObject cachedObject = null;
        try {
            if (!TextUtils.isEmpty(cached)) {
                cachedObject = new JSONObject(cached);
            }
        } catch (Throwable unused) {
        }
        return parseNativeAds(cachedObject);
    }

    /**
     * Returns null for a null object or for a status other than 1. Otherwise it returns a list,
     * which is empty when data is missing.
     */
    public Object parseNativeAds(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        if (jsonObject.optInt("status") != 1) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        JSONArray dataArray = jsonObject.optJSONArray("data");
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject item = dataArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped. Missing fields default to empty
                // strings, and adaptive defaults to false.
                if (item != null) {
                    NativeMAdDetails nativeMAdDetails = new NativeMAdDetails(item.optString("title", ""), item.optString("icon", ""), item.optString("sponsored", ""), item.optString("body", ""), item.optString("cover", ""), item.optString("cta", ""), item.optString("video", ""), item.optString("url", ""), item.optString("pkg", ""), item.optString("small_cover", ""), item.optBoolean("adaptive", false));
                    arrayList.add(nativeMAdDetails);
                }
            }
        }
        return arrayList;
    }

    public final void validateArguments() {
        if (this.cacheFileName == null || this.context == null) {
            throw new NullPointerException("jsonName or context must be not null");
        }
    }
}
