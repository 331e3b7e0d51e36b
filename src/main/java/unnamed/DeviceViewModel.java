/*
 * Keeps a Wi-Fi-on flag as LiveData and gives the current network name on request. The flag
 * registers a broadcast receiver on the application only while it has an active observer.
 * Observers attach through observe, and both the flag and the name are read from WifiManager.
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * The device tab's Wi-Fi state: whether Wi-Fi is on, and the network's name. It follows the
 * system's Wi-Fi broadcasts while the tab is shown, so turning Wi-Fi off or on updates the tab.
 */
public class DeviceViewModel extends AndroidViewModel {
    private final WifiManager wifi;

    /** True while Wi-Fi is on; listens to the Wi-Fi broadcasts only while observed. */
    private final LiveData<Boolean> wifiOn = new LiveData<Boolean>() {
        private final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both broadcast actions lead to the same check: the enabled flag is read again
                // rather than parsed from the intent.
                setValue(isWifiOn());
            }
        };

        @Override
        protected void onActive() {
            IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            getApplication().registerReceiver(receiver, filter);
            // Emits the current state as soon as it becomes active, so a new observer gets a value
            // without waiting for a broadcast.
            setValue(isWifiOn());
        }

        @Override
        protected void onInactive() {
            // LiveData calls onActive and onInactive in turn, so each register above is paired
            // with this unregister.
            getApplication().unregisterReceiver(receiver);
        }
    };

    public DeviceViewModel(Application application) {
        super(application);
        // Uses the application context for the service. If wifi is null, the methods below treat
        // Wi-Fi as off and the name as unknown.
        wifi = (WifiManager) application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void observe(LifecycleOwner owner, Observer<Boolean> observer) {
        wifiOn.observe(owner, observer);
    }

    public boolean isWifiOn() {
        return wifi != null && wifi.isWifiEnabled();
    }

    /** The Wi-Fi network's name without quotes, or "" when unknown. */
    public String getWifiName() {
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        // Every double quote is removed, not only the outer pair: an SSID of "\"HomeNet\"" becomes
        // "HomeNet".
        return info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
    }
}
