/*
 * Shows and toggles the state of the web-cast server. The fragment reads the shared
 * ConnectionState singleton for whether the server runs and its address. It subscribes to EventBus
 * only while started and redraws whenever a server event arrives. A click starts or stops
 * WebServerService depending on the current state. The outcome comes back later as an event, not
 * from the click itself.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.server.WebServerService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The connect screen's "TV browser" tab: starts and stops the phone's web-cast server ({@link WebServerService}) and,
 * while it runs, shows the address to open in the TV's browser.
 */
public class CastWebFragment extends BaseFragment3 {
    public TextView tvAddress;
    public Button btnServer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up here, before onStart, so refresh can use them without null
        // checks.
        View root = inflater.inflate(R.layout.fragment_cast_web, container, false);
        tvAddress = root.findViewById(R.id.tvAddress);
        btnServer = root.findViewById(R.id.btnServer);
        // Passing this compiles only because BaseFragment3 is a View.OnClickListener, whose
        // onClick is overridden below.
        btnServer.setOnClickListener(this);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers only while visible, so events fired while stopped are missed; the refresh
        // right after registering makes up for them.
        EventBus.getDefault().register(this);
        refresh();
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, pairing with the register call in onStart so the
        // subscriber is never left registered after the fragment stops.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** The server started or stopped (playback reports, type 1, are not for this tab). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent event) {
        // Every event type other than 1 triggers a redraw, not only start and stop.
        if (event.type != 1) {
            refresh();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(requireContext(), WebServerService.class);
        // The action is chosen from the state at click time. Two quick clicks before any event
        // arrives both see the same state and send the same action.
        if (ConnectionState.getInstance().running) {
            requireContext().startService(intent.setAction("action.ACTION_STOP_CAST"));
        } else {
            // Starting uses startForegroundService, which on Android 8 and later lets the service
            // be started from here as long as it calls startForeground promptly. Stopping a
            // running service needs only startService.
            ContextCompat.startForegroundService(requireContext(), intent.setAction("action.ACTION_START_CAST"));
        }
    }

    public void refresh() {
        ConnectionState state = ConnectionState.getInstance();
        btnServer.setText(state.running ? R.string.cast_web_stop : R.string.cast_web_start);
        // While running, the URL fills the cast_web_address format string; otherwise a fixed hint
        // is shown.
        tvAddress.setText(state.running ? getString(R.string.cast_web_address, state.url) : getString(R.string.cast_web_hint));
    }
}
