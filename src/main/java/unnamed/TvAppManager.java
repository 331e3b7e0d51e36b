/*
 * Holds the ADB link to a TV as one process-wide instance. loadOrCreateKeyPair supplies the
 * AdbCrypto identity, which is kept across runs as two files in a directory. sendKey converts a
 * key code with IntUtils.toText and runs a KeyEventTask with this manager on a new thread.
 * APP_LIST is a fixed catalogue of apps. The connection and connected fields are public and
 * unsynchronised, so this class gives threads that share them no ordering.
 */
package unnamed;

import com.miracast.screen.mirroring.remote.casttotv.R;
import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbCrypto;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.List;

/**
 * The Fire TV link: the phone's ADB key pair, the ADB connection ({@link FireTvConnectTask} opens it), key presses
 * sent as shell commands, and the Fire TV apps the channel tab lists.
 */
public class TvAppManager {

    /**
     * ADB connection shared through the singleton; it is null until assigned and no lock guards
     * it.
     */
    public AdbConnection connection;
    /**
     * Plain flag with neither volatile nor locking, so a write on one thread may not be seen
     * promptly on another.
     */
    public boolean connected;

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile TvAppManager instance;

    /**
     * The first, unsynchronised check keeps the common path lock-free, and the second check inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static TvAppManager getInstance() {
        if (instance == null) {
            synchronized (TvAppManager.class) {
                if (instance == null) {
                    instance = new TvAppManager();
                }
            }
        }
        return instance;
    }

    // Loads the RSA key pair stored in the directory, or creates and stores a new one; returns null on failure.
    public final AdbCrypto loadOrCreateKeyPair(File dir)
    {
        // The key files have fixed names inside dir, and both must exist before the stored pair is
        // tried.
        File publicKeyFile=new File(dir,"public.key");
        File privateKeyFile=new File(dir,"private.key");
        // If either file is missing or loading throws anything, the error is swallowed, a new pair
        // is generated and both files are overwritten, replacing the stored identity.
        if(privateKeyFile.exists()&&publicKeyFile.exists()) {
            try {
                return AdbCrypto.loadAdbKeyPair(AdbBase64Encoder.INSTANCE,privateKeyFile,publicKeyFile);
            } catch (Throwable ignored) {
            }
        }
        try {
            // Generating a 2048-bit RSA pair is CPU-heavy.
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair keyPair = generator.genKeyPair();
            // The crypto object is built from the in-memory pair before anything is written, yet a
            // failed write still ends in the catch, which discards it and returns null.
            AdbCrypto crypto = AdbCrypto.loadAdbKeyPair(AdbBase64Encoder.INSTANCE, keyPair);
            // getEncoded gives the private key in PKCS#8 form and the public key in X.509 form.
            FileOutputStream privateOut = new FileOutputStream(privateKeyFile);
            FileOutputStream publicOut = new FileOutputStream(publicKeyFile);
            privateOut.write(keyPair.getPrivate().getEncoded());
            publicOut.write(keyPair.getPublic().getEncoded());
            // If any step throws, the files may be left partly written; the next call then fails
            // to load them and generates a new pair again.
            privateOut.close();
            publicOut.close();
            return crypto;
        } catch (Throwable ignored) {
        }
        // null means neither the stored pair nor a new one could be produced, so callers must
        // check for it.
        return null;
    }

    /**
     * Each key press starts its own thread, so presses sent in quick succession may run at the
     * same time and reach the device out of order.
     */
    public void sendKey(int keyCode) {
        String key = IntUtils.toText(keyCode);
        new Thread(new KeyEventTask(this, key)).start();
    }

    /**
     * Each entry gives a label, a component in package/activity form where a leading dot is
     * relative to the package, a package name and an icon drawable. The list from Arrays.asList
     * has a fixed size, so add and remove throw UnsupportedOperationException while set still
     * works.
     */
    public static final List<FolderEntry> APP_LIST = Arrays.asList(
            new FolderEntry("Netflix", "com.netflix.ninja/.MainActivity", "com.netflix.ninja", R.drawable.netflix),
            new FolderEntry("YouTube", "com.amazon.firetv.youtube/dev.cobalt.app.MainActivity", "com.amazon.firetv.youtube", R.drawable.youtube),
            new FolderEntry("Hulu", "com.hulu.plus/.SplashActivity", "com.hulu.plus", R.drawable.hulu),
            new FolderEntry("Disney+", "com.disney.disneyplus/com.bamtechmedia.dominguez.main.MainActivity", "com.disney.disneyplus", R.drawable.disneyplus),
            new FolderEntry("HBO Max", "com.hbo.hbonow/com.hbo.go.LaunchActivity", "com.hbo.hbonow", R.drawable.hbomax),
            new FolderEntry("Tubi - Watch Free Movies & TV Shows", "com.tubitv.ott/com.tubitv.live.ChannelsSyncUpActivity", "com.tubitv.ott", R.drawable.tubi),
            new FolderEntry("Downloader", "com.esaba.downloader/.MainActivity", "com.esaba.downloader", R.drawable.downloader),
            new FolderEntry("TikTok for TV", "com.tiktok.tv/com.ss.android.ugc.aweme.tv.feed.MainTvActivity", "com.tiktok.tv", R.drawable.tiktok_tv),
            new FolderEntry("Peacock TV", "com.peacock.peacockfiretv/com.peacock.peacocktv.AmazonMainActivity", "com.peacock.peacockfiretv", R.drawable.peacock),
            new FolderEntry("Sling TV", "com.sling/.livetv.LiveTvSyncActivity", "com.sling", R.drawable.sling_tv),
            new FolderEntry("STARZ", "com.starz.starzplay.firetv/com.starz.amznfiretv.SplashActivity", "com.starz.starzplay.firetv", R.drawable.starz),
            new FolderEntry("Pluto TV", "tv.pluto.android/.EntryPoint", "tv.pluto.android", R.drawable.plutotv),
            new FolderEntry("CBS News", "com.cbsnews.ott/.controllers.activities.MainActivity", "com.cbs.ott", R.drawable.cbs_news),
            new FolderEntry("Plex", "com.plexapp.android/com.plexapp.plex.activities.SplashActivity", "com.plexapp.android", R.drawable.plex),
            new FolderEntry("Spotify - Music and Podcasts", "com.spotify.tv.android/.SpotifyTVActivity", "com.spotify.tv.android", R.drawable.spotify),
            new FolderEntry("Philo: Live & On-Demand TV", "com.philo.philo/.tif.TvSetupActivity", "com.philo.philo", R.drawable.philo),
            new FolderEntry("Hotstar", "in.startv.hotstar/.ui.splash.TVSplashActivity", "in.startv.hotstar", R.drawable.hotstar),
            new FolderEntry("Apple TV", "com.apple.atve.amazon.appletv/.MainActivity", "com.apple.atve.amazon.appletv", R.drawable.appletv),
            new FolderEntry("ESPN for Fire TV", "com.espn.gtv/com.espn.androidtv.ui.LoadingActivity", "com.espn.gtv", R.drawable.espn),
            new FolderEntry("Amazon Silk - Web Browser", "com.amazon.cloud9/.browsing.BrowserActivity", "com.amazon.cloud9", R.drawable.amazon_silk),
            new FolderEntry("YouTube TV", "com.amazon.firetv.youtube.tv/dev.cobalt.app.MainActivity", "com.amazon.firetv.youtube.tv", R.drawable.youtube_tv),
            new FolderEntry("Prime Video", "com.amazon.firebat/.deeplink.DeepLinkRoutingActivity", "com.amazon.firebat", R.drawable.primevideo),
            new FolderEntry("Crunchyroll", "com.crunchyroll.crunchyroid/.MainActivity", "com.crunchyroll.crunchyroid", R.drawable.crunchyroll),
            new FolderEntry("Fawesome - Free Awesome TV & Movies", "com.future.moviesByFawesomeAndroidTV/.SplashActivity", "com.future.moviesByFawesomeAndroidTV", R.drawable.fawsome),
            new FolderEntry("Lionsgate Play", "com.lionsgateplay.videoapp/com.parsifal.starz.ui.features.splash.SplashActivity", "com.lionsgateplay.videoapp", R.drawable.lionsgate),
            new FolderEntry("SonyLIV", "com.onemainstream.sonyliv.android/com.sonyliv.ui.splash.SplashActivity", "com.onemainstream.sonyliv.android", R.drawable.sonyliv),
            new FolderEntry("NBA on Fire TV", "com.nbaimd.gametime.nba2011.amazon/com.neulion.MainActivity", "com.nbaimd.gametime.nba2011.amazon", R.drawable.nba),
            new FolderEntry("MX Player", "com.mxtech.videoplayer.ad/.ActivityWelcomeMX", "com.mxtech.videoplayer.ad", R.drawable.mxplayer),
            new FolderEntry("Discovery Plus", "com.discoveryplus.tv.fire/.DPlusFireTvActivity", "com.discoveryplus.tv.fire", R.drawable.discovery),
            new FolderEntry("ALTBalaji", "com.balaji.alt/com.balaji.play.tv.views.GhostActivity", "com.balaji.alt", R.drawable.altbalaji),
            new FolderEntry("Red Bull TV", "com.redbull.rbtv/com.redbull.launch.SplashActivity", "com.redbull.rbtv", R.drawable.redbull),
            new FolderEntry("ZEE5", "com.zee5.amazon/com.zee5.live.rich.RichTvInputSetupActivity", "com.zee5.amazon", R.drawable.zee),
            new FolderEntry("HappyKids", "com.future.HappyKids/.SplashActivity", "com.future.HappyKids", R.drawable.happykids),
            new FolderEntry("Twitch", "tv.twitch.android.viewer/tv.twitch.android.apps.TwitchActivity", "tv.twitch.android.viewer", R.drawable.twitch),
            new FolderEntry("BEE TV Network", "com.amazon.rialto.cordova.webapp.webappe9d3fd9a69254a278fefa093292e194f/.MainActivity", "com.amazon.rialto.cordova.webapp.webappe9d3fd9a69254a278fefa093292e194f", R.drawable.beetv),
            new FolderEntry("JioCinema: Movies TV Originals", "com.jio.media.stb.ondemand/com.jio.media.stb.jioondemand.ui.splash.SplashActivity", "com.jio.media.stb.ondemand", R.drawable.jiocinema),
            new FolderEntry("Internet Speed Test App", "com.rma.netpulsetv/.ui.SplashActivity", "com.rma.netpulsetv", R.drawable.internetspeedtest),
            new FolderEntry("Iron Dragon TV", "com.irondragonproductions.idtvflix/com.irondragonproductions.irondragontv.LaunchActivity", "com.irondragonproductions.idtvflix", R.drawable.irondragontv),
            new FolderEntry("PAC-MAN 256 - Endless Arcade Maze", "eu.bandainamcoent.pacman256/com.unity3d.player.UnityPlayerNativeActivity", "eu.bandainamcoent.pacman256", R.drawable.pacman),
            new FolderEntry("Free Movies Plus", "com.amazon.rialto.cordova.webapp.webapp490adaf842ab464a8f4f19c7a054d17c/.MainActivity", "com.amazon.rialto.cordova.webapp.webapp490adaf842ab464a8f4f19c7a054d17c", R.drawable.freemoviepluus)
    );

}
