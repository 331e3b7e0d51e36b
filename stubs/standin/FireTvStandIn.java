/*
 * Speaks just enough ADB to take a connection and note shell commands. No command is ever run, no
 * output is ever sent, and the header checks a real adbd makes are skipped.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a Fire TV's ADB daemon over the network (there is no Fire TV here): ADB messages on 127.0.0.1 (a
 * 24-byte little-endian header: command, arg0, arg1, payload length, payload byte sum, command ^ 0xFFFFFFFF, then the
 * payload). It answers CNXN with CNXN ("device::", no AUTH asked), and each OPEN of {@code shell:<command>} with OKAY
 * and CLSE, recording the command in {@link #commands}. Tests start it with {@code FireTvStandIn.start(0)}; alone:
 * {@code java -cp target/classes standin.FireTvStandIn PORT}.
 */
public final class FireTvStandIn {
    static final int CNXN = 0x4e584e43;
    static final int OPEN = 0x4e45504f;
    static final int OKAY = 0x59414b4f;
    static final int CLSE = 0x45534c43;
    static final int WRTE = 0x45545257;

    public final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    private final ServerSocket server;
    private final List<Socket> clients = Collections.synchronizedList(new ArrayList<>());
    private int nextStream = 1;

    private FireTvStandIn(ServerSocket server) {
        this.server = server;
    }

    public static FireTvStandIn start(int port) throws IOException {
        FireTvStandIn tv = new FireTvStandIn(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        Thread accept = new Thread(tv::acceptLoop, "firetv-standin");
        accept.setDaemon(true);
        accept.start();
        return tv;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
        synchronized (clients) {
            for (Socket s : clients) {
                s.close();
            }
        }
    }

    private void acceptLoop() {
        try {
            while (true) {
                Socket socket = server.accept();
                clients.add(socket);
                Thread t = new Thread(() -> serve(socket), "firetv-standin-client");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            byte[] header = new byte[24];
            while (true) {
                in.readFully(header);
                ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                int command = h.getInt();
                int arg0 = h.getInt();
                int arg1 = h.getInt();
                byte[] payload = new byte[h.getInt()];
                in.readFully(payload);
                if (command == CNXN) {
                    send(out, CNXN, 0x01000000, 4096, "device::\0".getBytes(StandardCharsets.UTF_8));
                } else if (command == OPEN) {
                    String destination = new String(payload, StandardCharsets.UTF_8).replace("\0", "");
                    int local;
                    synchronized (this) {
                        local = nextStream++;
                    }
                    if (destination.startsWith("shell:")) {
                        // A real device runs the command and streams its output in WRTE messages
                        // before closing. Here the command is only recorded, and the stream is
                        // closed at once with no output.
                        commands.add(destination.substring("shell:".length()));
                        send(out, OKAY, local, arg0, new byte[0]);
                    }
                    send(out, CLSE, local, arg0, new byte[0]);
                } else if (command == WRTE) {
                    send(out, OKAY, arg1, arg0, new byte[0]);
                }
            }
        } catch (IOException closed) {
            // the phone or stop() closed the connection
        }
    }

    private static synchronized void send(OutputStream out, int command, int arg0, int arg1, byte[] payload)
            throws IOException {
        int sum = 0;
        for (byte b : payload) {
            sum += b & 0xff;
        }
        ByteBuffer m = ByteBuffer.allocate(24 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
        m.putInt(command).putInt(arg0).putInt(arg1).putInt(payload.length).putInt(sum).putInt(~command).put(payload);
        out.write(m.array());
        out.flush();
    }

    public static void main(String[] args) throws Exception {
        FireTvStandIn tv = start(Integer.parseInt(args[0]));
        System.out.println("Stand-in Fire TV on 127.0.0.1:" + tv.getPort());
    }
}
