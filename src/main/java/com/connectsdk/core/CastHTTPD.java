/*
 * Serves files by taking the request path as an absolute file path, but answers 404 unless that
 * exact string is in shared and names a regular file. A plain GET gets 200 with the whole file. A
 * "bytes=" Range gets 206 with Content-Range, 416 when the start passes the end, and 400 when a
 * number fails to parse.
 */
package com.connectsdk.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URLConnection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD;

/**
 * The phone's file server for casting: the cast screens hand the TV a URL whose path is a local
 * file's absolute path, and the TV GETs it from here. Only the files a screen shares are served.
 * Ranges are served (206) because TVs seek and buffer by Range.
 */
public class CastHTTPD extends NanoHTTPD {

    /** The absolute paths of the media the user picked to cast; any other path is not found. */
    public final Set<String> shared = ConcurrentHashMap.newKeySet();

    public CastHTTPD(int port) {
        super(port);
    }

    /** A port no socket uses now. */
    public static int nextFreePort() throws IOException {
        // Port 0 lets the system pick a free port; try-with-resources closes the socket, so the
        // number is returned unbound.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    public boolean isRunning() {
        return isAlive();
    }

    @Override
    public Response serve(IHTTPSession session) {
        File file = new File(session.getUri());
        if (!shared.contains(session.getUri()) || !file.isFile()) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        }
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        if (mime == null) {
            mime = "application/octet-stream";
        }
        long length = file.length();
        long start = 0;
        // The defaults cover the whole file; for an empty file end is -1, so any Range gives 416.
        long end = length - 1;
        // NanoHTTPD keys headers in lower case, hence "range".
        String range = session.getHeaders().get("range");
        boolean partial = range != null && range.startsWith("bytes=");
        try {
            if (partial) {
                // "bytes=a-b", "bytes=a-" or "bytes=-n" (the last n bytes)
                String[] bounds = range.substring(6).split("-", 2);
                // With length 1000, "bytes=-200" gives 800-999 and "bytes=500-" gives 500-999,
                // while "bytes=0-5000" is clamped to 0-999.
                if (bounds[0].isEmpty()) {
                    start = Math.max(0, length - Long.parseLong(bounds[1]));
                } else {
                    start = Long.parseLong(bounds[0]);
                    if (!bounds[1].isEmpty()) {
                        end = Math.min(end, Long.parseLong(bounds[1]));
                    }
                }
                if (start > end) {
                    Response response = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "");
                    response.addHeader("Content-Range", "bytes */" + length);
                    return response;
                }
            }
            InputStream in = new FileInputStream(file);
            in.skip(start);
            // The length is end - start + 1; for example, 100-199 sends 100 bytes with
            // Content-Range bytes 100-199/1000.
            Response response = newFixedLengthResponse(partial ? Response.Status.PARTIAL_CONTENT : Response.Status.OK,
                    mime, in, end - start + 1);
            response.addHeader("Accept-Ranges", "bytes");
            if (partial) {
                response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + length);
            }
            return response;
        } catch (IOException | NumberFormatException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, String.valueOf(e.getMessage()));
        }
    }
}
