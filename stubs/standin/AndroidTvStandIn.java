// Stands in for an Android TV / Google TV remote service (TLS control port P, Polo pairing port P+1), on loopback.
package standin;

import com.google.polo.pairing.PairingContext;
import com.google.polo.pairing.PoloUtil;
import com.google.polo.pairing.message.EncodingOption;
import com.google.polo.pairing.message.PoloMessage;
import com.google.polo.ssl.DummySSLSocketFactory;
import com.google.polo.ssl.SslUtil;
import com.google.polo.wire.PoloWireInterface;
import com.google.polo.wire.WireFormat;
import com.google.polo.wire.protobuf.RemoteProto;

import java.io.Closeable;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

/**
 * A plain Android TV on 127.0.0.1. The pairing port runs the Polo exchange, prints the code the
 * TV would show and accepts only that code. After a connect on the control port it sends
 * configure, and it records every remote message it receives (configure, key_inject...).
 * Run it alone with {@code java standin.AndroidTvStandIn <port>}.
 */
public final class AndroidTvStandIn implements Closeable {
    public final int port;
    public final List<RemoteProto.RemoteMessage> received = Collections.synchronizedList(new ArrayList<>());
    public final AtomicInteger pairingRequests = new AtomicInteger();
    public final AtomicInteger connections = new AtomicInteger();
    public volatile String lastCode;
    /** The control connections open now. */
    private final List<SSLSocket> open = Collections.synchronizedList(new ArrayList<>());
    private final SSLServerSocket control;
    private final SSLServerSocket pairing;
    private final SecureRandom random = new SecureRandom();

    private AndroidTvStandIn(SSLServerSocket control, SSLServerSocket pairing) {
        this.control = control;
        this.pairing = pairing;
        this.port = control.getLocalPort();
        startLoop(control, true);
        startLoop(pairing, false);
    }

    /** Starts on the given control port, or on a free pair of ports when it is 0. */
    public static AndroidTvStandIn start(int port) throws Exception {
        KeyPair keyPair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Certificate cert = SslUtil.generateX509V3Certificate(keyPair, "CN=AndroidTvStandIn");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        keyStore.setKeyEntry("tv", keyPair.getPrivate(), new char[0], new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, new char[0]);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), new TrustManager[]{new DummySSLSocketFactory.TrustAll()}, null);
        // Listens on loopback only, whereas a real Android TV takes these ports on its network
        // address.
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        while (true) {
            SSLServerSocket control = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(port, 50, loopback);
            try {
                SSLServerSocket pairing = (SSLServerSocket) context.getServerSocketFactory()
                        .createServerSocket(control.getLocalPort() + 1, 50, loopback);
                control.setNeedClientAuth(true);
                pairing.setNeedClientAuth(true);
                return new AndroidTvStandIn(control, pairing);
            } catch (BindException e) {
                control.close();
                if (port != 0) {
                    throw e;
                }
            }
        }
    }

    private void startLoop(SSLServerSocket server, boolean isControl) {
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    SSLSocket socket = (SSLSocket) server.accept();
                    Thread worker = new Thread(() -> serve(socket, isControl));
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    // closed
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private void serve(SSLSocket socket, boolean isControl) {
        try (SSLSocket s = socket) {
            if (isControl) {
                s.startHandshake();
                connections.incrementAndGet();
                open.add(s);
                // Sends only configure and then just reads, whereas a real Android TV also sends
                // ping requests to the client now and then.
                RemoteProto.RemoteMessage.newBuilder()
                        .setConfigure(RemoteProto.Configure.newBuilder().setCode(622).build())
                        .build().writeDelimitedTo(s.getOutputStream());
                RemoteProto.RemoteMessage message;
                while ((message = RemoteProto.RemoteMessage.parseDelimitedFrom(s.getInputStream())) != null) {
                    System.out.println("AndroidTvStandIn received: " + message.getRequestCase() + " " + message);
                    received.add(message);
                }
            } else {
                pair(s);
            }
        } catch (Exception e) {
            System.out.println("AndroidTvStandIn: " + e);
        }
    }

    /** The TV's side: request, options, configuration, then it shows the code and checks the answer. */
    private void pair(SSLSocket socket) throws Exception {
        PairingContext context = PairingContext.fromSslSocket(socket, true);
        PoloWireInterface wire = WireFormat.PROTOCOL_BUFFERS.getWireInterface(context);
        expect(wire, PoloMessage.PAIRING_REQUEST);
        pairingRequests.incrementAndGet();
        PoloMessage ack = new PoloMessage(PoloMessage.PAIRING_REQUEST_ACK);
        ack.serviceName = "AndroidTvStandIn";
        wire.sendMessage(ack);
        expect(wire, PoloMessage.OPTIONS);
        PoloMessage options = new PoloMessage(PoloMessage.OPTIONS);
        options.outputEncodings.add(new EncodingOption(EncodingOption.EncodingType.ENCODING_HEXADECIMAL, 6));
        wire.sendMessage(options);
        PoloMessage configuration = expect(wire, PoloMessage.CONFIGURATION);
        wire.sendMessage(new PoloMessage(PoloMessage.CONFIGURATION_ACK));

        // The code is a check byte (the first of the hash) and then the nonce
        byte[] nonce = new byte[configuration.encoding.symbolLength / 2 - 1];
        random.nextBytes(nonce);
        byte[] alpha = PoloUtil.computeAlpha(context.clientCertificate, context.serverCertificate, nonce);
        lastCode = PoloUtil.bytesToHexString(new byte[]{alpha[0]}) + PoloUtil.bytesToHexString(nonce);
        System.out.println("AndroidTvStandIn pairing code: " + lastCode);

        PoloMessage secret = expect(wire, PoloMessage.SECRET);
        PoloMessage reply = new PoloMessage(PoloMessage.SECRET_ACK);
        if (Arrays.equals(secret.secret, alpha)) {
            reply.secret = alpha;
        } else {
            reply.status = PoloMessage.STATUS_BAD_SECRET;
            System.out.println("AndroidTvStandIn: wrong pairing code");
        }
        wire.sendMessage(reply);
    }

    private static PoloMessage expect(PoloWireInterface wire, int type) throws IOException {
        PoloMessage message = wire.getNextMessage();
        if (message.type != type) {
            throw new IOException("Expected message " + type + ", got " + message.type);
        }
        return message;
    }

    /** Closes the open control connections, as a TV that is switched off does. */
    public void dropConnections() throws IOException {
        synchronized (open) {
            for (SSLSocket s : open) {
                s.close();
            }
            open.clear();
        }
    }

    @Override
    public void close() throws IOException {
        control.close();
        pairing.close();
    }

    public static void main(String[] args) throws Exception {
        AndroidTvStandIn tv = start(args.length > 0 ? Integer.parseInt(args[0]) : 6466);
        System.out.println("AndroidTvStandIn on 127.0.0.1:" + tv.port + " (pairing " + (tv.port + 1) + ")");
        Thread.currentThread().join();
    }
}
