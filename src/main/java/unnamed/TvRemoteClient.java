/*
 * Keeps one TLS connection to a TV's remote-control port and answers the TV over it.
 * connectRunnable opens the socket with client keys and trust from CertificateStore, starts
 * readRunnable on its own thread and notifies the listener; in the older packet format it then
 * sends the stored identifier. readRunnable answers configure, set-active and ping messages, or
 * reads length-prefixed packets, until a read fails and it calls disconnect. When the handshake
 * throws SSLException, a PairingThread pairs on the next port, waits for the code entered through
 * setSecret, stores the TV's certificate and posts connectRunnable on handler again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.google.polo.encoding.SecretEncoder;
import com.google.polo.pairing.ClientPairingSession;
import com.google.polo.pairing.PairingContext;
import com.google.polo.pairing.PairingListener;
import com.google.polo.pairing.PairingSession;
import com.google.polo.pairing.PoloUtil;
import com.google.polo.pairing.message.EncodingOption;
import com.google.polo.ssl.DummySSLSocketFactory;
import com.google.polo.ssl.SSLSocketFactoryWrapper;
import com.google.polo.wire.PoloWireInterface;
import com.google.polo.wire.WireFormat;
import com.google.polo.wire.protobuf.RemoteProto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

public class TvRemoteClient {
    /**
     * Created by getInstance; volatile so the unlocked null check there sees a fully built client.
     */
    public static volatile TvRemoteClient instance;
    /**
     * Every notification casts this to PairingController, so any other implementation throws
     * ClassCastException; only some of those casts sit inside a catch.
     */
    public ConnectionListener listener;
    /**
     * Set by connectRunnable to port + 1 when the TLS handshake fails, then read by PairingThread.
     */
    public int pairingPort;
    /**
     * The current reader; connectRunnable waits up to 10 seconds for a previous one before
     * starting another.
     */
    public Thread readThread;
    public String host;
    public int port;
    /**
     * Chooses the format everywhere: protobuf-delimited messages and protobuf pairing when true,
     * length-prefixed packets, JSON pairing and the identifier packet after connect when false.
     */
    public boolean protocolBuffers;
    public final Context context;
    /**
     * Builds packets for the non-protobuf format; connectRunnable uses it only for the identifier
     * packet.
     */
    public final PacketBuilder messageEncoder;
    public final CertificateStore certificateStore;
    /**
     * Assigned only after a successful handshake; isConnected, and so the read loop, depend on it.
     */
    public SSLSocket socket;
    /**
     * Both streams stay null until the first successful connection, which is why every writer
     * checks outputStream first.
     */
    public InputStream inputStream;
    public OutputStream outputStream;
    public PairingThread pairingThread;
    /**
     * Held by the read thread for as long as its loop runs.
     */
    public final WifiManager.WifiLock wifiLock;
    /**
     * connectRunnable is posted here after pairing succeeds, so it must be set before a
     * PairingThread finishes.
     */
    public Handler handler;
    public HandlerThread handlerThread;

    public interface ConnectionListener {
    }

    // Reads incoming messages while the connection is open
    public final Runnable readRunnable = new Runnable() {
        @Override
        public void run() {
            // Allocated on first use, in the packet branch only, then reused for every packet that
            // fits.
            byte[] buffer = null;
            // A failure to take the lock is ignored, and reading goes on without it.
            if (TvRemoteClient.this.wifiLock != null) {
                try {
                    TvRemoteClient.this.wifiLock.acquire();
                } catch (Throwable e) {
                }
            }
            // Runs until the socket is gone or a branch below calls disconnect and breaks out.
            while (TvRemoteClient.this.isConnected()) {
                if (TvRemoteClient.this.protocolBuffers) {
                    try {
                        // Reads a varint length prefix and then that many bytes; returns null when
                        // the stream ends before a prefix.
                        RemoteProto.RemoteMessage remoteMessage = RemoteProto.RemoteMessage.parseDelimitedFrom(TvRemoteClient.this.inputStream);
                        if (remoteMessage == null) {
                            // The TV closed the connection
                            TvRemoteClient.this.disconnect();
                            break;
                        } else if (remoteMessage.getRequestCase() == RemoteProto.RemoteMessage.RequestCase.CONFIGURE) {
                            // A configure request is answered with the same code, plus this
                            // device's model, vendor and OS release from Build.
                            TvRemoteClient.sendConfigure(TvRemoteClient.this, remoteMessage.getConfigure().getCode());
                        } else if (remoteMessage.getRequestCase() == RemoteProto.RemoteMessage.RequestCase.SETACTIVE) {
                            // Set-active requests get a fixed reply; a failed write is only
                            // printed and the loop goes on.
                            if (TvRemoteClient.this.outputStream != null) {
                                try {
                                    RemoteProto.RemoteMessage.Builder builder = RemoteProto.RemoteMessage.newBuilder();
                                    builder.setSetActive(RemoteProto.SetActive.newBuilder().setActive(622).build());
                                    builder.build().writeDelimitedTo(TvRemoteClient.this.outputStream);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (remoteMessage.getRequestCase() == RemoteProto.RemoteMessage.RequestCase.PINGREQUEST) {
                            // A ping is answered by echoing its val1 in a ping response, so val1 7
                            // comes back as 7.
                            int val1 = remoteMessage.getPingRequest().getVal1();
                            if (TvRemoteClient.this.outputStream != null) {
                                try {
                                    RemoteProto.RemoteMessage.Builder builder = RemoteProto.RemoteMessage.newBuilder();
                                    builder.setPingResponse(RemoteProto.PingResponse.newBuilder().setVal1(val1).build());
                                    builder.build().writeDelimitedTo(TvRemoteClient.this.outputStream);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Throwable e2) {
                        e2.printStackTrace();
                        // A broken stream fails every further read, so the connection ends here
                        TvRemoteClient.this.disconnect();
                        break;
                    }
                } else {
                    try {
                        if (buffer == null) {
                            // 32768 bytes hold a 4-byte header plus a payload of up to 32764 bytes
                            // without a new array.
                            buffer = new byte[32768];
                        }
                        InputStream inputstream = TvRemoteClient.this.inputStream;
                        // Stays -2 until decided; -5 is the value IoUtils.readFully is compared
                        // against to detect a failed read, and only -5 ends the loop here.
                        int readResult = -2;
                        if (buffer.length >= 4) {
                            boolean grown = false;
                            // 4-byte header, payload length in bytes 2 and 3
                            if (IoUtils.readFully(inputstream, buffer, 0, 4) != -5) {
                                // Bytes 2 and 3 are combined high byte first, e.g. 0x01 and 0x2C
                                // give 300, so the whole packet is 304 bytes.
                                short messageLength = (short) (((buffer[2] & 255) << 8) | (buffer[3] & 255));
                                int size = messageLength + 4;
                                byte[] lBuffer;
                                // A payload longer than the shared buffer goes into a one-off
                                // array of the exact size, and the shared buffer stays as it is
                                // for later packets.
                                if (buffer.length < size) {
                                    grown = true;
                                    lBuffer = new byte[size];
                                } else {
                                    lBuffer = buffer;
                                }
                                // Reading the whole payload keeps the stream aligned, so the next
                                // 4-byte read starts at the following header.
                                if (IoUtils.readFully(inputstream, lBuffer, 4, messageLength) != -5) {
                                    if (!grown) {
                                        readResult = size;
                                    }
                                } else {
                                    readResult = -5;
                                }
                            } else {
                                readResult = -5;
                            }
                        }
                        if (readResult == -5) {
                            TvRemoteClient.this.disconnect();
                            break;
                        }
                    } catch (Throwable e3) {
                        TvRemoteClient.this.disconnect();
                        break;
                    }
                }
            }
            // release() is called only while the lock is held, because releasing an unheld
            // WifiLock throws.
            if (TvRemoteClient.this.wifiLock != null) {
                try {
                    if (TvRemoteClient.this.wifiLock.isHeld()) {
                        TvRemoteClient.this.wifiLock.release();
                    }
                } catch (Throwable e4) {
                }
            }
        }
    };

    // Opens the control connection; an SSL failure means the device is not paired yet
    public final Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing this lets an SSL failure further down start a fresh PairingThread.
            TvRemoteClient.this.pairingThread = null;
            // If the store cannot supply key managers, the empty array stays and no client key is
            // offered in the handshake.
            KeyManager[] keyManagers = new KeyManager[0];
            try {
                keyManagers = TvRemoteClient.this.certificateStore.createKeyManagers();
            } catch (Throwable e) {
            }
            TrustManager[] trustManagers = new TrustManager[0];
            try {
                CertificateStore store = TvRemoteClient.this.certificateStore;
                // The inner catch wraps any failure and the outer one swallows it, so the empty
                // trust manager array stays in place.
                try {
                    trustManagers = new CertificateStore.DelegatingTrustManager[]{store.trustManager};
                } catch (Throwable e) {
                    throw new GeneralSecurityException(e);
                }
            } catch (Throwable e) {
            }
            PacketBuilder packetBuilder;
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(keyManagers, trustManagers, new SecureRandom());
                SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket();
                sslSocket.setNeedClientAuth(true);
                sslSocket.setUseClientMode(true);
                sslSocket.setKeepAlive(true);
                sslSocket.setTcpNoDelay(true);
                // The connect gives up after 5000 milliseconds; a timeout goes to the generic
                // Throwable branch below, not to pairing.
                sslSocket.connect(new InetSocketAddress(TvRemoteClient.this.host, TvRemoteClient.this.port), 5000);
                // Only failures up to this point can reach the SSLException branch, because the
                // inner catch takes any later ones.
                sslSocket.startHandshake();
                TvRemoteClient.this.socket = sslSocket;
                try {
                    TvRemoteClient.this.inputStream = sslSocket.getInputStream();
                    TvRemoteClient.this.outputStream = TvRemoteClient.this.socket.getOutputStream();
                    // The field is cleared after the wait whether or not the old thread ended
                    // within the 10 seconds.
                    Thread previousThread = TvRemoteClient.this.readThread;
                    if (previousThread != null) {
                        try {
                            previousThread.join(10000L);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        TvRemoteClient.this.readThread = null;
                    }
                    // The reader starts before the listener hears of the new state, so incoming
                    // messages are handled from the start.
                    TvRemoteClient.this.readThread = new Thread(TvRemoteClient.this.readRunnable);
                    TvRemoteClient.this.readThread.start();
                    ConnectionListener connectionListener = TvRemoteClient.this.listener;
                    if (connectionListener != null) {
                        ((PairingController) connectionListener).onStateChanged();
                    }
                    // With protocol buffers nothing more is sent here; the reply to the TV's
                    // configure request comes from readRunnable.
                    if (TvRemoteClient.this.protocolBuffers) {
                        return;
                    }
                    packetBuilder = TvRemoteClient.this.messageEncoder;
                    if (packetBuilder == null) {
                        return;
                    }
                } catch (Throwable e) {
                    // A failure after the handshake only notifies the listener, and any exception
                    // from that call is ignored.
                    ConnectionListener connectionListener = TvRemoteClient.this.listener;
                    if (connectionListener != null) {
                        try {
                            ((PairingController) connectionListener).onStateChanged();
                        } catch (Throwable ignored) {
                        }
                    }
                    return;
                }
            } catch (SSLException e) {
                // Pairing runs on the port after the control port
                TvRemoteClient.this.pairingPort = TvRemoteClient.this.port + 1;
                if (TvRemoteClient.this.pairingThread != null) {
                    return;
                }
                (TvRemoteClient.this.pairingThread = new PairingThread()).start();
                return;
            } catch (Throwable e) {
                // Other failures, such as a refused connection or a timeout, notify the listener
                // and do not start pairing.
                ConnectionListener connectionListener = TvRemoteClient.this.listener;
                if (connectionListener != null) {
                    try {
                        ((PairingController) connectionListener).onStateChanged();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
            try {
                // Any exception while building the packet is ignored; writeBytes handles a failed
                // write itself by disconnecting.
                TvRemoteClient.this.writeBytes(packetBuilder.buildPacket(1, 1, (byte) 32, (byte) 3, TvRemoteClient.this.getIdentifier()));
            } catch (Throwable e) {
            }
        }
    };

    /**
     * Runs one pairing exchange on pairingPort and hands success back to connectRunnable; the
     * user's code arrives from another thread through setSecret.
     */
    public final class PairingThread extends Thread {
        public String secret;
        /**
         * Once true, no dialog is shown and the session is torn down instead of being given a
         * code.
         */
        public boolean cancelled;

        private PairingThread() {
        }

        /**
         * The common failure path: tears down the session if one was created, disconnects and
         * notifies the listener.
         */
        public void onError(Throwable th) {
            PairingSession session = this.pairingSession;
            if (session != null) {
                session.teardown();
            }
            TvRemoteClient.this.disconnect();
            ConnectionListener connectionListener = TvRemoteClient.this.listener;
            if (connectionListener != null) {
                ((PairingController) connectionListener).onStateChanged();
            }
        }

        /**
         * Uses the same monitor the input-role callback waits on; a secret can be set only once
         * per thread, so a second call throws and each pairing needs a new PairingThread.
         */
        public synchronized void setSecret(String secret) {
            if (this.secret != null) {
                throw new IllegalStateException("Secret already set: " + this.secret);
            }
            this.secret = secret;
            // Wakes the pairing thread if it is already waiting for the code.
            notifyAll();
        }

        public ClientPairingSession pairingSession;

        @Override
        public void run() {
            try {
                // The pairing socket presents the same client keys from the store that
                // connectRunnable later offers.
                SSLSocketFactoryWrapper socketFactory = DummySSLSocketFactory.fromKeyManagers(TvRemoteClient.this.certificateStore.createKeyManagers());
                SSLSocket socket = (SSLSocket) socketFactory.createSocket(TvRemoteClient.this.host, TvRemoteClient.this.pairingPort);
                // false marks this side as the client of the pairing exchange.
                PairingContext sslPairingContext = PairingContext.fromSslSocket(socket, false);
                PoloWireInterface wireInterface;
                if (TvRemoteClient.this.protocolBuffers) {
                    wireInterface = WireFormat.PROTOCOL_BUFFERS.getWireInterface(sslPairingContext);
                    this.pairingSession = new ClientPairingSession(wireInterface, sslPairingContext, "AndroidTV", "UniMote", TvRemoteClient.this.protocolBuffers);
                    // The entered code is read as 6 hexadecimal symbols with protocol buffers and
                    // 4 with JSON; output always uses 4.
                    this.pairingSession.addInputEncoding(new EncodingOption(EncodingOption.EncodingType.ENCODING_HEXADECIMAL, 6));
                } else {
                    wireInterface = WireFormat.JSON.getWireInterface(sslPairingContext);
                    this.pairingSession = new ClientPairingSession(wireInterface, sslPairingContext, "AndroidTV", "UniMote", TvRemoteClient.this.protocolBuffers);
                    this.pairingSession.addInputEncoding(new EncodingOption(EncodingOption.EncodingType.ENCODING_HEXADECIMAL, 4));
                }
                this.pairingSession.addOutputEncoding(new EncodingOption(EncodingOption.EncodingType.ENCODING_HEXADECIMAL, 4));

                // Only the input-role callback does anything; the others are left empty.
                PairingListener pairingListener = new PairingListener() {
                    @Override
                    public void onLogMessage(LogLevel logLevel, String message) {
                    }

                    @Override
                    public void onSessionCreated(PairingSession pairingSession) {
                    }

                    @Override
                    public void onSessionEnded(PairingSession pairingSession) {
                    }

                    @Override
                    public void onPerformOutputDeviceRole(PairingSession pairingSession, byte[] code) {
                    }

                    @Override
                    public void onPerformInputDeviceRole(final PairingSession pairingSession) {
                        // The dialog is posted to the main thread because this callback runs on
                        // the pairing thread.
                        if (!PairingThread.this.cancelled) {
                            ConnectionListener connectionListener = TvRemoteClient.this.listener;
                            if (connectionListener != null) {
                                PairingController controller = (PairingController) connectionListener;
                                controller.fragment.postToMainThread(new ShowPairingDialog(controller));
                            }
                        }
                        String code = null;
                        // The secret is checked under the lock before waiting, so a code set
                        // earlier is not missed; wait releases the lock so setSecret can enter.
                        synchronized (PairingThread.this) {
                            if (!PairingThread.this.cancelled) {
                                code = PairingThread.this.secret;
                                if (code == null) {
                                    try {
                                        // Wait up to a minute for the code shown on the TV
                                        PairingThread.this.wait(60000L);
                                        // If the wait times out without setSecret, code is still
                                        // null and the session is torn down below.
                                        code = PairingThread.this.secret;
                                    } catch (Throwable e) {
                                    }
                                }
                            }
                        }
                        if (!PairingThread.this.cancelled && code != null) {
                            try {
                                // The session's encoder decodes the code when it has one,
                                // otherwise the code is parsed as plain hex; a code that fails to
                                // decode tears the session down.
                                SecretEncoder encoder = pairingSession.getEncoder();
                                if (encoder != null) {
                                    pairingSession.setSecret(encoder.decodeToBytes(code));
                                } else {
                                    pairingSession.setSecret(PoloUtil.hexStringToBytes(code));
                                }
                            } catch (Throwable e) {
                                pairingSession.teardown();
                            }
                        } else {
                            pairingSession.teardown();
                        }
                    }
                };

                // On success the TV's certificate is stored as trusted and connectRunnable is
                // posted again, so the next attempt runs with that certificate in the store.
                if (this.pairingSession.doPair(pairingListener)) {
                    TvRemoteClient.this.certificateStore.storeTrustedCertificate(sslPairingContext.getServerCertificate());
                    TvRemoteClient.this.handler.post(TvRemoteClient.this.connectRunnable);
                } else {
                    onError(new IllegalStateException("doPair() return false"));
                }
                // The pairing socket is closed after either result of doPair; an exception thrown
                // earlier skips this and goes to onError.
                try {
                    socket.close();
                } catch (IOException ex) {
                }
            } catch (final Throwable e) {
                onError(e);
            }
        }
    }

    /**
     * Keeps the application context so the long-lived client does not hold on to an activity; the
     * Wi-Fi lock is made here but taken only by the read thread.
     */
    public TvRemoteClient(Context context) {
        this.context = context.getApplicationContext();
        this.certificateStore = new CertificateStore(context);
        this.messageEncoder = new PacketBuilder();
        WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "UniMote");
    }

    /**
     * Static so the read thread can call it with its client; it writes nothing before the first
     * connection and only prints write failures.
     */
    public static void sendConfigure(TvRemoteClient client, int code) {
        if (client.outputStream != null) {
            try {
                RemoteProto.RemoteMessage.Builder builder = RemoteProto.RemoteMessage.newBuilder();
                RemoteProto.Configure.Builder configureBuilder = RemoteProto.Configure.newBuilder();
                configureBuilder.setCode(code);
                configureBuilder.setDeviceInfo(RemoteProto.DeviceInfo.newBuilder().setModel(Build.MODEL)
                        .setVendor(Build.MANUFACTURER).setUnknown1(1).setUnknown2(Build.VERSION.RELEASE)
                        .setPackageName("com.miracast.screen.mirroring.remote.casttotv").setAppVersion("1.2.0").build());
                builder.setConfigure(configureBuilder.build());
                builder.build().writeDelimitedTo(client.outputStream);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Double-checked locking: only the first caller's context is used, and later contexts are
     * ignored.
     */
    public static TvRemoteClient getInstance(Context context) {
        if (instance == null) {
            synchronized (TvRemoteClient.class) {
                if (instance == null) {
                    instance = new TvRemoteClient(context);
                }
            }
        }
        return instance;
    }

    /**
     * True once a socket has been assigned and connected; the read loop uses this as its
     * condition.
     */
    public boolean isConnected() {
        return this.socket != null && this.socket.isConnected();
    }

    /**
     * Returns at once; every call starts a new thread running DisconnectTask, including calls from
     * the read thread itself.
     */
    public void disconnect() {
        new Thread(new DisconnectTask(this), "thread-androidtv-disconnect").start();
    }

    /**
     * Does nothing until connected; eventType is shifted by one for the direction field, so 0 is
     * sent as 1 and 1 as 2.
     */
    public final void sendKeyInject(int keyCode, int eventType) {
        if (this.outputStream == null) {
            return;
        }
        try {
            RemoteProto.RemoteMessage.Builder builder = RemoteProto.RemoteMessage.newBuilder();
            RemoteProto.KeyInject.Builder keyInjectBuilder = RemoteProto.KeyInject.newBuilder();
            keyInjectBuilder.setKeyCode(keyCode);
            keyInjectBuilder.setDirection(eventType + 1);
            builder.setKeyInject(keyInjectBuilder.build());
            builder.build().writeDelimitedTo(this.outputStream);
        } catch (Throwable e) {
            // The connection broke: it ends, so the remote shows it is not connected
            disconnect();
        }
    }

    /**
     * Used for the older packet format; a write or flush failure prints the error and ends the
     * connection.
     */
    public final void writeBytes(byte[] data) {
        OutputStream outputstream = this.outputStream;
        if (outputstream != null) {
            try {
                outputstream.write(data);
                this.outputStream.flush();
            } catch (Throwable t) {
                t.printStackTrace();
                disconnect();
            }
        }
    }

    // Stored random locally administered MAC-style identifier
    public final String getIdentifier() {
        // The identifier is made once and then read back from private preferences, so it stays the
        // same across launches.
        SharedPreferences preferences = this.context.getSharedPreferences("UniMoteSDK", Context.MODE_PRIVATE);
        String string = preferences.getString("identifier", null);
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        byte[] macBytes = new byte[6];
        new SecureRandom().nextBytes(macBytes);
        // Sets bit 1 and clears bit 0 of the first byte, e.g. 0x35 becomes 0x37 and then 0x36.
        macBytes[0] = (byte) ((macBytes[0] | 2) & -2);
        StringBuilder builder = new StringBuilder(18);
        for (byte macByte : macBytes) {
            if (builder.length() > 0) {
                builder.append(":");
            }
            // %02x on a Byte prints a negative value in its unsigned two-digit form, e.g. -93 as
            // a3, so the result has 17 characters, such as 36:1f:a3:00:7b:c2.
            builder.append(String.format("%02x", Byte.valueOf(macByte)));
        }
        String identifier = builder.toString();
        preferences.edit().putString("identifier", identifier).apply();
        return identifier;
    }
}
