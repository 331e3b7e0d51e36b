/*
 * Wraps httpcore's bootstrap server behind start and stop methods. Both are synchronized and check
 * running, so a repeated start or stop does nothing. The caller fills in the Builder first. start
 * then registers the routes and the website catch-all on its router, builds the server and starts
 * it.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.httpcore.config.SocketConfig;
import org.apache.httpcore.impl.bootstrap.HttpServer;
import org.apache.httpcore.impl.bootstrap.ServerBootstrap;
import org.apache.httpcore.protocol.HttpRequestHandler;
import org.apache.httpcore.protocol.UriHttpRequestHandlerMapper;

/**
 * The web-cast HTTP server: serves the routes and the asset website a {@link Builder} names, on httpcore's
 * {@link ServerBootstrap}. Starting and stopping are done on a worker thread and reported to the {@link Listener}.
 */
public class HttpServerBase {

    /** Told when the server has started or stopped. */
    public interface Listener {
        /**
         * Both defaults do nothing, so a listener can implement just one of them.
         */
        default void onStarted() {
        }

        default void onStopped() {
        }
    }

    /** What the server is to be: where it listens, its socket timeout and what it serves. */
    public static class Builder {
        public InetAddress address;
        public int port;
        /** Socket read timeout in milliseconds. */
        public int timeout;
        /** Serves every path no route claims. */
        public HttpRequestHandler website;
        public final Map<String, HttpRequestHandler> routes = new HashMap<>();
        public UriHttpRequestHandlerMapper router;
        public Listener listener;
    }

    public final Builder builder;
    /**
     * running is volatile so other threads see the current state without taking the lock. It is
     * written only inside the synchronized methods.
     */
    public volatile boolean running;
    private HttpServer server;

    public HttpServerBase(Builder builder) {
        this.builder = builder;
    }

    /** Binds and starts serving; a bind failure leaves the server not running. */
    public synchronized void start() {
        if (running) {
            return;
        }
        for (Map.Entry<String, HttpRequestHandler> route : builder.routes.entrySet()) {
            builder.router.register(route.getKey(), route.getValue());
        }
        builder.router.register("*", builder.website);
        server = ServerBootstrap.bootstrap()
                .setLocalAddress(builder.address)
                .setListenerPort(builder.port)
                .setSocketConfig(SocketConfig.custom().setSoTimeout(builder.timeout).setSoReuseAddress(true).build())
                .setHandlerMapper(builder.router)
                .create();
        try {
            server.start();
        } catch (IOException e) {
            Log.w("HttpServerBase", "cannot listen on " + builder.address + ":" + builder.port, e);
            return;
        }
        running = true;
        builder.listener.onStarted();
    }

    public synchronized void stop() {
        if (!running) {
            return;
        }
        // Waits up to 3 seconds for open connections to finish. Only after that is running cleared
        // and the listener told.
        server.shutdown(3, TimeUnit.SECONDS);
        running = false;
        builder.listener.onStopped();
    }
}
