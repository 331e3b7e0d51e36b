/*
 * Fans JPEG frames out to MJPEG clients through one monitor. sendFrame stores the newest frame and
 * increments a counter. The sender thread waits on that counter, copies the frame and the client
 * list under the lock, and writes outside it. addClient and endStreams change the client list
 * under the same lock. Frames go out only after start, and stop interrupts the sender and closes
 * every socket.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends the screen's JPEG frames to every browser that opened the MJPEG stream, as one
 * multipart/x-mixed-replace response each. A sender thread waits for the newest frame and writes it
 * to all clients; a client that fails to take it is dropped.
 */
public class StreamController {
    /**
     * addClient's header and every part that writeFrame writes both use this constant, so they
     * always agree.
     */
    private static final String BOUNDARY = "ScreenStreamFrame";

    private final List<Socket> clients = new ArrayList<>();
    /**
     * The newest frame, which is null before the first frame and after endStreams.
     */
    private byte[] frame;
    /**
     * Counts the frames handed in, so the sender can tell a new frame from the one it already sent
     * even when the same array arrives twice.
     */
    private long frameNumber;
    private Thread sender;

    /** Starts the sender thread. */
    public synchronized void start() {
        sender = new Thread(this::sendLoop, "StreamController");
        sender.start();
    }

    /**
     * Stops the sender and closes every client.
     *
     * @param reason not read; callers pass null
     */
    public synchronized void stop(Object reason) {
        if (sender != null) {
            sender.interrupt();
            // Clearing the field lets a later start create a fresh sender.
            sender = null;
        }
        endStreams();
    }

    /**
     * Ends every open stream and forgets the last frame, so that no frame from before is sent to a
     * browser that comes later. The sender goes on waiting for the next capture's frames.
     */
    public synchronized void endStreams() {
        for (Socket client : clients) {
            closeQuietly(client);
        }
        clients.clear();
        // With the frame dropped, the sender keeps waiting, because its loop needs a frame that is
        // not null.
        frame = null;
    }

    /** Answers a stream request with the multipart header; the client gets the last frame and the next ones. */
    public void addClient(Socket client) throws IOException {
        // The header is written before the lock is taken, so the sender is not held up while this
        // client receives it; an IOException here leaves the client unregistered.
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: multipart/x-mixed-replace; boundary=" + BOUNDARY
                + "\r\nCache-Control: no-cache\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        synchronized (this) {
            // A client that joins between frames gets the last one at once.
            if (frame != null) {
                // This frame is written under the lock, and the client is added before the lock is
                // released, so the sender's next write to it cannot interleave with this one.
                writeFrame(out, frame);
            }
            out.flush();
            clients.add(client);
        }
    }

    /** Hands the newest JPEG frame to the sender; an older one not yet sent is skipped. */
    public synchronized void sendFrame(byte[] jpeg) {
        frame = jpeg;
        // Example: if frames 1, 2 and 3 arrive while the sender is still writing frame 1,
        // frameNumber ends at 3, and the sender next sends only frame 3.
        frameNumber++;
        notifyAll();
    }

    private void sendLoop() {
        long sent = 0;
        try {
            while (true) {
                byte[] next;
                List<Socket> targets;
                synchronized (this) {
                    // endStreams() may have dropped a frame not yet sent
                    while (frameNumber == sent || frame == null) {
                        wait();
                    }
                    next = frame;
                    sent = frameNumber;
                    // Working on a copy lets the slow socket writes run without the lock, so
                    // sendFrame and addClient are not held up.
                    targets = new ArrayList<>(clients);
                }
                for (Socket client : targets) {
                    try {
                        OutputStream out = client.getOutputStream();
                        writeFrame(out, next);
                        out.flush();
                    } catch (IOException e) {
                        // A failed write removes only that client, and the other clients still get
                        // the frame.
                        synchronized (this) {
                            clients.remove(client);
                        }
                        closeQuietly(client);
                    }
                }
            }
        } catch (InterruptedException e) {
            // stop() ends the loop
        }
    }

    /** One part of the multipart response: the boundary, the part's headers and the JPEG. */
    private static void writeFrame(OutputStream out, byte[] jpeg) throws IOException {
        // Content-Length is the JPEG's byte count, and the CRLF written after the data ends the
        // part before the next boundary.
        out.write(("--" + BOUNDARY + "\r\nContent-Type: image/jpeg\r\nContent-Length: " + jpeg.length
                + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(jpeg);
        out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
