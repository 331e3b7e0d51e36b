/*
 * Drains every stored heartbeat entry and returns it as one string. Each entry becomes a JSON
 * object holding its agent and dates, and the list goes under "heartbeats" next to version "2".
 * The JSON text is then gzipped and Base64-encoded. All of this runs while holding the
 * controller's monitor, so other code synchronized on that controller cannot run between reading
 * and deleting the entries.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatSerializer implements Callable {
    public final HeartbeatController heartbeatStore;

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        synchronized (this.heartbeatStore) {
            HeartbeatStorage heartbeatStorage = this.heartbeatStore.storage.get();
            List<HeartbeatEntry> all = heartbeatStorage.getAllEntries();
            // Storage is emptied before any JSON or compression work, so if a later step throws,
            // the entries are not restored.
            heartbeatStorage.deleteAll();
            JSONArray jSONArray = new JSONArray();
            // The list from getAllEntries is cast to ArrayList, so it must be one or the loop
            // throws ClassCastException.
            for (int i = 0; i < ((ArrayList) all).size(); i++) {
                HeartbeatEntry heartbeatResult = (HeartbeatEntry) ((ArrayList) all).get(i);
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("agent", heartbeatResult.getUserAgent());
                jSONObject2.put("dates", new JSONArray(heartbeatResult.getDates()));
                jSONArray.put(jSONObject2);
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("heartbeats", jSONArray);
            jSONObject.put("version", "2");
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Gzip the JSON and Base64-encode the compressed bytes
            Base64OutputStream b64os = new Base64OutputStream(output, 11);
            try {
                GZIPOutputStream gzos = new GZIPOutputStream(b64os);
                try {
                    gzos.write(jSONObject.toString().getBytes("UTF-8"));
                } catch (Throwable th) {
                    try {
                        gzos.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                // gzos is closed first so the gzip trailer is written into b64os. Then b64os is
                // closed so its last encoded characters reach output; reading output before both
                // closes would give a truncated payload.
                gzos.close();
            } catch (Throwable th3) {
                try {
                    b64os.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
                throw th3;
            }
            b64os.close();
            return output.toString("UTF-8");
        }
    }

    public HeartbeatSerializer(HeartbeatController heartbeatStore) {
        this.heartbeatStore = heartbeatStore;
    }
}
