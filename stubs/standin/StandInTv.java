package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a TV on the network (there is none here), spoken to by the Connect SDK stand-in in
 * stubs/com/connectsdk. It listens on 127.0.0.1 and records what arrives so a test can read it.
 *
 * <p>Protocol: plain TCP, UTF-8 text. The client writes one command line and reads one reply line;
 * a connection may carry several. A reply is {@code OK [payload]}, {@code ERR message} or
 * {@code PAIR type} (connect needs a pairing code first). Commands:
 * <pre>
 * INFO                  OK service TAB friendlyName TAB modelName TAB modelNumber TAB cap,cap,...
 * CONNECT               OK, or PAIR PIN_CODE while pairingCode is set and not yet given
 * PAIR code             OK when the code matches pairingCode, else ERR
 * DISCONNECT            OK
 * PLAY url / SHOW url   the TV GETs url with a Range header (recorded in fetches), then OK;
 *                       PLAY starts playback (state Playing, position counts up to durationMs)
 * RESUME, PAUSE, STOP, CLOSE, REWIND, FASTFORWARD, SEEK ms   media controls, OK
 * STATE                 OK state position duration (state: Unknown Idle Playing Paused Buffering Finished)
 * VOLUME [level]        OK level (0..1); with a level it sets it first
 * VOLUME_UP, VOLUME_DOWN, MUTE true|false   OK level
 * KEY name              recorded in keys (UP DOWN LEFT RIGHT OK BACK HOME ENTER DELETE POWER_OFF
 *                       CHANNEL_UP CHANNEL_DOWN 3D_ON 3D_OFF NUM_0..NUM_9 LIST), OK
 * TEXT text             recorded in texts, OK
 * MOVE dx dy, CLICK, SCROLL dx dy   recorded in pointer, OK
 * APPS                  OK id TAB name TAB id TAB name ...
 * LAUNCH id             recorded in launches; OK if id is in apps, else ERR
 * MIRROR                OK mirrorSession (LG Cast: the TV's RTP ports and how it takes the picture)
 * MIRROR_STOP           OK
 * </pre>
 * Start it from a test with {@code new StandInTv("webOS TV").start(0)}, or as a program:
 * {@code java -cp target/classes standin.StandInTv PORT "webOS TV"}.
 */
public class StandInTv {
    /** One GET the TV made for PLAY or SHOW. */
    public static class Fetch {
        public String url;
        public String range;
        public int status;
        public byte[] body;
    }

    public final String serviceName;
    public String friendlyName;
    public String modelName = "StandIn";
    public String modelNumber = "ST-1";
    /** Capability names reported by INFO; the SDK stand-in offers a capability only when listed. */
    public final List<String> capabilities = new ArrayList<>(Arrays.asList(
            "MediaPlayer.Play.Video", "MediaPlayer.Display.Image",
            "MediaControl.Play", "MediaControl.Pause", "MediaControl.Stop", "MediaControl.Seek",
            "MediaControl.Rewind", "MediaControl.FastForward", "MediaControl.Duration", "MediaControl.Position",
            "MediaControl.PlayState", "MediaControl.PlayState.Subscribe",
            "VolumeControl.Get", "VolumeControl.Set", "VolumeControl.UpDown", "VolumeControl.Mute.Set", "VolumeControl.Subscribe",
            "Launcher.Application", "Launcher.Application.List",
            "KeyControl.Up", "KeyControl.Down", "KeyControl.Left", "KeyControl.Right", "KeyControl.OK",
            "KeyControl.Back", "KeyControl.Home", "MouseControl.Move", "MouseControl.Click", "MouseControl.Scroll",
            "TextInputControl.Send", "PowerControl.Off", "TVControl.Channel.Up", "TVControl.Channel.Down", "TVControl.3D.Set"));
    /** Installed apps, id to name, as APPS lists them. */
    public final Map<String, String> apps = new LinkedHashMap<>();
    /** When set, CONNECT asks for this code before it succeeds. */
    public volatile String pairingCode;
    /** The Range header the TV sends when it fetches media. */
    public volatile String fetchRange = "bytes=0-";
    public volatile long durationMs = 60000;
    /** MIRROR's answer: video port, audio port, width, height, orientations, first orientation, device profile. */
    public volatile String mirrorSession = "5000 5002 1920 1080 landscape,portrait landscape uibc";

    public final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    public final List<String> keys = Collections.synchronizedList(new ArrayList<>());
    public final List<String> texts = Collections.synchronizedList(new ArrayList<>());
    public final List<String> pointer = Collections.synchronizedList(new ArrayList<>());
    public final List<String> launches = Collections.synchronizedList(new ArrayList<>());
    public final List<Fetch> fetches = Collections.synchronizedList(new ArrayList<>());

    /** Run alone, the TV prints each command it gets, so its record can be read. */
    private boolean printCommands;
    private ServerSocket server;
    private boolean paired;
    private String state = "Idle";
    private long position;
    private long startedAt;
    private float volume = 0.5f;

    public StandInTv(String serviceName) {
        this.serviceName = serviceName;
        this.friendlyName = "Stand-in " + serviceName;
        apps.put("youtube.leanback.v4", "YouTube");
        apps.put("netflix", "Netflix");
    }

    /** Listens on 127.0.0.1 at port (0 picks a free one) and serves each connection on its own thread. */
    public StandInTv start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> serve(socket), "stand-in-tv-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in-tv");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void serve(Socket socket) {
        try (Socket s = socket;
             BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
             PrintWriter out = new PrintWriter(s.getOutputStream(), true, StandardCharsets.UTF_8)) {
            String line;
            while ((line = in.readLine()) != null) {
                commands.add(line);
                if (printCommands) {
                    System.out.println(serviceName + " got: " + line);
                }
                out.println(answer(line));
            }
        } catch (IOException ignored) {
        }
    }

    /** Runs one command and returns its reply line. */
    synchronized String answer(String line) {
        int sp = line.indexOf(' ');
        String cmd = sp < 0 ? line : line.substring(0, sp);
        String arg = sp < 0 ? "" : line.substring(sp + 1);
        switch (cmd) {
            case "INFO":
                return "OK " + serviceName + "\t" + friendlyName + "\t" + modelName + "\t" + modelNumber + "\t"
                        + String.join(",", capabilities);
            case "CONNECT":
                return pairingCode != null && !paired ? "PAIR PIN_CODE" : "OK";
            case "PAIR":
                paired = arg.equals(pairingCode);
                return paired ? "OK" : "ERR wrong pairing code";
            case "DISCONNECT":
                return "OK";
            case "PLAY":
            case "SHOW":
                Fetch fetch = fetch(arg);
                if (fetch.status != 200 && fetch.status != 206) {
                    return "ERR media not loaded: " + fetch.status;
                }
                if (cmd.equals("PLAY")) {
                    position = 0;
                    // Playback is only a clock: after the one fetch, nothing more is read from the
                    // url and nothing is decoded, so position rises with wall time up to
                    // durationMs whatever the media holds, while a real TV streams and plays it.
                    play();
                }
                return "OK";
            case "RESUME":
                if (!"Playing".equals(state)) {
                    play();
                }
                return "OK";
            case "PAUSE":
                position = position();
                state = "Paused";
                return "OK";
            case "STOP":
            case "CLOSE":
                position = 0;
                state = "Idle";
                return "OK";
            case "SEEK":
                return seekTo(Long.parseLong(arg));
            case "REWIND":
                return seekTo(Math.max(0, position() - 10000));
            case "FASTFORWARD":
                return seekTo(Math.min(durationMs, position() + 10000));
            case "STATE":
                long pos = position();
                if (pos >= durationMs && "Playing".equals(state)) {
                    state = "Finished";
                }
                return "OK " + state + " " + pos + " " + durationMs;
            case "VOLUME":
                if (!arg.isEmpty()) {
                    volume = Float.parseFloat(arg);
                }
                return "OK " + volume;
            case "VOLUME_UP":
                volume = Math.min(1f, volume + 0.01f);
                return "OK " + volume;
            case "VOLUME_DOWN":
                volume = Math.max(0f, volume - 0.01f);
                return "OK " + volume;
            case "MUTE":
                // MUTE only records its line among the keys: its true or false argument changes
                // neither the volume nor any mute state, so the reply repeats the current level,
                // while a real TV silences its sound.
                keys.add(line);
                return "OK " + volume;
            case "KEY":
                keys.add(arg);
                return "OK";
            case "TEXT":
                texts.add(arg);
                return "OK";
            case "MOVE":
            case "CLICK":
            case "SCROLL":
                pointer.add(line);
                return "OK";
            case "APPS":
                StringBuilder sb = new StringBuilder("OK");
                for (Map.Entry<String, String> e : apps.entrySet()) {
                    sb.append(sb.length() == 2 ? " " : "\t").append(e.getKey()).append('\t').append(e.getValue());
                }
                return sb.toString();
            case "LAUNCH":
                launches.add(arg);
                // The id is only recorded and checked against apps: no app starts and the playback
                // state is untouched.
                return apps.containsKey(arg) ? "OK" : "ERR no app " + arg;
            case "MIRROR":
                // The ports in mirrorSession are only text: nothing here listens for RTP on them,
                // while a real TV taking the cast receives the stream there.
                return "OK " + mirrorSession;
            case "MIRROR_STOP":
                return "OK";
            default:
                return "ERR unknown command " + cmd;
        }
    }

    private void play() {
        state = "Playing";
        startedAt = System.currentTimeMillis();
    }

    private long position() {
        if (!"Playing".equals(state)) {
            return position;
        }
        return Math.min(durationMs, position + System.currentTimeMillis() - startedAt);
    }

    private String seekTo(long ms) {
        position = ms;
        startedAt = System.currentTimeMillis();
        return "OK";
    }

    /** GETs the media as a TV does: with a Range header, reading the whole answer. */
    private Fetch fetch(String url) {
        Fetch fetch = new Fetch();
        fetch.url = url;
        fetch.range = fetchRange;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestProperty("Range", fetchRange);
            fetch.status = conn.getResponseCode();
            try (InputStream in = fetch.status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (in != null) {
                    in.transferTo(bytes);
                }
                fetch.body = bytes.toByteArray();
            }
        } catch (IOException e) {
            fetch.status = -1;
        }
        fetches.add(fetch);
        return fetch;
    }

    /** Runs a stand-in TV until the process is stopped: args are the port and the service name. */
    public static void main(String[] args) throws Exception {
        StandInTv tv = new StandInTv(args.length > 1 ? args[1] : "webOS TV").start(Integer.parseInt(args[0]));
        tv.printCommands = true;
        System.out.println("Stand-in TV '" + tv.serviceName + "' on 127.0.0.1:" + tv.getPort());
        Thread.currentThread().join();
    }
}
