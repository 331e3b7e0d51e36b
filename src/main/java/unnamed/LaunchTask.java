/*
 * An AsyncTask that builds the ECP URL from the request and the given LaunchType, sends a POST
 * with an empty body and waits for the response. Nothing is returned or reported.
 */
package unnamed;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one Roku ECP command in the background: {@code POST /launch/<appId>} or {@code POST /keypress/<key>}. A
 * failure is dropped, as the callers ignore the outcome.
 */
public final class LaunchTask extends AsyncTask<LaunchType, Void, Void> {
    public final LaunchParams params;

    public LaunchTask(LaunchParams params) {
        this.params = params;
    }

    @Override
    protected Void doInBackground(LaunchType... types) {
        LaunchRequest request = params.request;
        try {
            // Only the first type is used; for example, a target ending in '/', keypress and Home
            // give a path ending in keypress/Home.
            URL url = new URL(request.target + types[0].name() + "/" + request.appId);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            // Enabling output and closing the stream at once sends the POST with an empty body.
            connection.setDoOutput(true);
            connection.getOutputStream().close();
            // Reading the response code forces the request to complete before disconnect.
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception ignored) {
        }
        return null;
    }
}
