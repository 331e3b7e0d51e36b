/*
 * Opens MenuActivity before each test with the shared AdDisplay's interstitials cleared. Each test
 * then drives banners, interstitials, native ads or house ads and records every callback as a
 * string in `heard`, so assertions check the exact events and their order. `MobileAds.failLoads`
 * makes loads fail with its message while set, and the after method clears it. The house-ad test
 * serves the ad list and pictures from a loopback HTTP server and checks both the request header
 * and the screen the ad opens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.NativeAdRecyclerActivity;
import androidx.appcompat.mad.ads.MAdActivity;
import androidx.appcompat.mad.widget.FrameAdLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.MenuActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Banners, interstitials and house ads reach the screens, and failures reach the caller. */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects callback events in arrival order; each test compares the whole list.
     */
    private final List<String> heard = new ArrayList<>();
    private MenuActivity screen;
    private FrameAdLayout slot;

    private final AdContainerCallback containerCallback = new AdContainerCallback() {
        @Override
        public void onAdFailedToLoad(AdNetwork network, ViewGroup container, String message) {
            heard.add("failed " + network + ": " + message);
        }

        @Override
        public void onAdLoaded(AdNetwork network, ViewGroup container, Object ad) {
            heard.add("loaded " + network);
        }
    };

    @Before
    public void openScreen() {
        AdDisplay display = AdDisplay.getInstance(context);
        // AdDisplay is a singleton, so interstitials left loaded by an earlier test are cleared
        // here.
        display.admInterstitial = null;
        display.pangleInterstitial = null;
        display.madInterstitial = null;
        screen = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // One second of looper time lets the screen's posted and delayed setup run before the slot
        // is looked up.
        idle(1);
        slot = screen.findViewById(R.id.includeAdView);
    }

    @After
    public void loadsWorkAgain() {
        MobileAds.failLoads = null;
    }

    private static void idle(int seconds) {
        // `idleFor` advances the main looper's clock and runs tasks that fall due within it, not
        // only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aBannerIsLoadedIntoItsContainer() {
        screen.loadBannerAd(slot, null, containerCallback);
        idle(1);

        assertEquals(List.of("loaded ADM"), heard);
        assertTrue(slot.getMonetizeView().getChildAt(0) instanceof AdView);
    }

    @Test
    public void aFailedLoadNamesTheNetworkAndHidesTheSlot() {
        MobileAds.failLoads = "no fill";
        screen.loadBannerAd(slot, null, containerCallback);
        idle(1);

        // The failure message joins network, banner kind, a code and the fail text set above.
        assertEquals(List.of("failed ADM: ADM (AdaptiveBanner): code: 3, msg: no fill"), heard);
        assertEquals(android.view.View.GONE, slot.getVisibility());
    }

    @Test
    public void anInterstitialIsShownAndItsCloseReachesTheCaller() {
        screen.display(new AdCallback() {
            @Override
            public void onAdShowed(AdNetwork network) {
                heard.add("shown " + network);
            }

            @Override
            public void onAdDismissed(AdNetwork network) {
                heard.add("closed " + network);
            }
        }, true);
        // Both the show and the close must arrive within one second of looper time, with no user
        // action.
        idle(1);

        assertEquals(List.of("shown ADM", "closed ADM"), heard);
    }

    @Test
    public void nothingLoadedTellsTheCallerAtOnce() {
        // `madInterstitial` is already null from the before method, so no network has anything
        // loaded.
        AdDisplay.getInstance(context).admInterstitial = null;
        AdDisplay.getInstance(context).pangleInterstitial = null;
        screen.display(new AdCallback() {
            @Override
            public void onAdFailedToShow(AdNetwork network, String message) {
                heard.add("failed " + network);
            }

            @Override
            public void onAdDismissed(AdNetwork network) {
                heard.add("closed " + network);
            }
        }, false);

        // Both events are expected before any looper idling, so the failure and the close are
        // reported synchronously.
        assertEquals(List.of("failed NONE", "closed NONE"), heard);
    }

    @Test
    public void nativeAdsLoadAgainAfterEveryNetworkFailed() {
        NativeAdRecyclerActivity.AdRecyclerListener listener = new NativeAdRecyclerActivity.AdRecyclerListener() {
            @Override
            public void onAdsLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onAdError(String message) {
                heard.add("failed");
            }
        };
        // The first round fails on every network and the second succeeds, so the listener must
        // hear a failure and then a load.
        MobileAds.failLoads = "no fill";
        screen.loadAds(new BannerAdManager(screen), 1, null, listener);
        idle(1);
        MobileAds.failLoads = null;
        screen.loadAds(new BannerAdManager(screen), 1, null, listener);
        idle(1);

        assertEquals(List.of("failed", "loaded"), heard);
    }

    @Test
    public void aHouseAdWithoutItsPicturesClosesAtOnce() {
        // The house ad is shown before any pictures are loaded, and the close is expected
        // synchronously.
        new MadInterstitial(context, new HouseAdListener() {
            @Override
            public void onAdClosed() {
                heard.add("closed");
            }
        }).show();

        assertEquals(List.of("closed"), heard);
    }

    @Test
    public void houseAdsAreFetchedFromTheConfiguredAddress() throws Exception {
        List<String> agents = new ArrayList<>();
        // Port 0 lets the system choose a free port; `base` is then built from the port actually
        // bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            byte[] body;
            // Only `/mad` returns the ad list, whose icon, cover and store links point back to
            // this server; every other path gets a three-byte body.
            if (exchange.getRequestURI().getPath().equals("/mad")) {
                // Records the header from each list request so the test can check it was sent
                // exactly once.
                agents.add(exchange.getRequestHeaders().getFirst("Custom-User-Agent"));
                body = ("{\"status\":1,\"data\":[{\"title\":\"Other app\",\"body\":\"Try it\",\"icon\":\"" + base
                        + "/icon.png\",\"cover\":\"" + base + "/cover.png\",\"pkg\":\"com.example.other\",\"url\":\"" + base
                        + "/store\"}]}").getBytes(StandardCharsets.UTF_8);
            } else {
                body = new byte[] {1, 2, 3};
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // The `CONFIG_URL` setting is given the server's `/mad` address before the ads are
            // loaded.
            ComponentActivity.Api19Impl.N1(context, "CONFIG_URL", base + "/mad");
            AdDisplay display = AdDisplay.getInstance(context);
            display.admInterstitial = null;
            display.pangleInterstitial = null;
            display.loadAds(context, null);
            // Polls at most 100 times, each with 50 ms of real sleep and one second of looper
            // time, so the fetch threads and main-thread callbacks both progress.
            for (int i = 0; i < 100 && !display.madInterstitial.isReady(); i++) {
                Thread.sleep(50);
                idle(1);
            }

            assertEquals(List.of("MAD-SUPPORT"), agents);
            assertTrue(display.madInterstitial.isReady());
            display.madInterstitial.show();
            // The house ad's screen is started through the application, so it is read from the
            // application's queue.
            Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(shown);
            assertEquals(MAdActivity.class.getName(), shown.getComponent().getClassName());
        } finally {
            // Stops the server even when an assertion fails, so its thread does not outlive the
            // test.
            server.stop(0);
        }
    }
}
