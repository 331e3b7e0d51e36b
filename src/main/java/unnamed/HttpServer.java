/*
 * Serves the screen stream over plain sockets. One thread accepts one browser at a time and reads
 * its request line. It then either hands the socket to the stream controller, returns the stream
 * page, or answers 404. streamController, streamPath and pinPath must be set before the thread
 * runs, because answer uses them directly. The thread ends when serverSocket is null or accept
 * fails for any reason other than a timeout.
 */
package unnamed;

import com.ralteza.screenmirroring.remotetv.videocast.activity.MainApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * The screen stream's web server (MJPEG side). The service binds {@link #serverSocket} and starts
 * {@link #serverThread}, which answers "/" (and the PIN page) with the stream page and
 * {@link #streamPath} with the multipart JPEG stream of {@link #streamController}.
 */
public class HttpServer {
    /** Held while a request is answered and while the service tears the server down. */
    public final Object lock = new Object();
    public ServerThread serverThread = new ServerThread();
    public ServerSocket serverSocket;
    public StreamController streamController;
    public String streamPath;
    public String pinPath;

    /** Accepts browsers until interrupted; the socket's 50 ms timeout lets it see the interrupt. */
    public class ServerThread extends Thread {
        public ServerThread() {
            super("HttpServer");
        }

        @Override
        public void run() {
            while (!isInterrupted()) {
                // The lock is held across accept and answer, so a teardown waiting for it gets in
                // only between turns and never during a request.
                synchronized (lock) {
                    if (serverSocket == null) {
                        return;
                    }
                    Socket client;
                    try {
                        // A timeout only starts a new turn, which checks the interrupt flag again.
                        client = serverSocket.accept();
                    } catch (SocketTimeoutException e) {
                        // no browser this turn
                        continue;
                    } catch (IOException e) {
                        // the socket was closed
                        return;
                    }
                    try {
                        // If answering fails, only that client is closed and the loop keeps
                        // serving.
                        answer(client);
                    } catch (IOException e) {
                        try {
                            client.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }
    }

    private void answer(Socket client) throws IOException {
        // The 2-second read timeout stops a silent browser from holding the lock: readLine throws,
        // and the client is dropped.
        client.setSoTimeout(2000);
        BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
        String requestLine = reader.readLine();
        // The request's headers are not needed.
        String header = requestLine;
        // Reads and discards header lines up to the blank line that ends them. A null line means
        // the browser closed early.
        while (header != null && !header.isEmpty()) {
            header = reader.readLine();
        }
        // The path is the second space-separated field, so "GET /stream HTTP/1.1" gives "/stream".
        // A missing request line gives an empty path.
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        String path = parts.length > 1 ? parts[1] : "";
        if (path.equals(streamPath)) {
            // This socket stays open; from here on it belongs to the controller.
            streamController.addClient(client);
        } else if (path.equals("/") || path.startsWith(pinPath)) {
            reply(client, "200 OK", MainApplication.state.indexHtml);
        } else {
            reply(client, "404 Not Found", "");
        }
    }

    private static void reply(Socket client, String status, String html) throws IOException {
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        // Content-Length counts UTF-8 bytes, not characters, so page text that is not ASCII is
        // sized correctly. "Connection: close" matches the socket being closed after the body.
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
        client.close();
    }
}
