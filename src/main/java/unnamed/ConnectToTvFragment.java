/*
 * Drives the TV picker. Discovery callbacks change the device adapter on the UI thread, a tap sets
 * selectedDevice, and connectToSelectedDevice connects it. deviceListener then turns the
 * connection's results into dialogs, teardown or startCasting. selectedDevice is the shared state:
 * deviceListener is added to it before each connect and removed wherever it is cleared.
 * startCasting hands the device to DeviceConnectController and either starts the remote client or
 * finishes the host with RESULT_OK. Wi-Fi callbacks switch the status views, and on loss they tear
 * down every TV connection manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.WeakAlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.DeviceConnectService;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.miracast.screen.mirroring.remote.casttotv.R;

import java.util.List;

/**
 * Lists TVs found by DiscoveryManager, connects to the one tapped, and shows Wi-Fi state. It
 * registers as a discovery listener in onViewCreated and unregisters in onDestroy.
 */
public class ConnectToTvFragment extends AdActivityBase implements DiscoveryManagerListener, RecyclerAdapter.ItemListener, View.OnClickListener {
    /**
     * Set only when onCreateView finds every required view. Otherwise onCreateView throws and
     * binding keeps its earlier value.
     */
    public ConnectToTvBinding binding;
    /**
     * Shown for FIRST_SCREEN pairing. Its OK button has no listener, so OK only closes it.
     */
    public WeakAlertDialog pairingDialog;
    /**
     * Code-entry dialog for PIN_CODE and MIXED pairing. OK passes the typed code to
     * PairingCodeListener.
     */
    public WeakAlertDialog pinDialog;
    /**
     * Rebuilt in onViewCreated. Discovery callbacks post their changes to it on the UI thread.
     */
    public DeviceListAdapter deviceAdapter;
    /**
     * The TV the user tapped, kept while it connects. It is cleared in onConnectionFailed,
     * resetConnection, disconnectSelected and onDialogConfirmed.
     */
    public ConnectableDevice selectedDevice;
    public boolean wifiConnected;
    public boolean wifiConnecting = false;
    public int lastPosition = -1;

    /**
     * Added to selectedDevice before each connect(). It is removed whenever selectedDevice is
     * cleared, so a dropped device stops calling back here.
     */
    public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
            if (!ComponentActivity.Api19Impl.Z0(hostActivity)) return;
            try {
                // PIN_CODE and MIXED both use the code-entry dialog, and FIRST_SCREEN uses the
                // confirm-only dialog. Any other type shows nothing. Both dialogs stay null until
                // onViewCreated builds them.
                switch (pairingType) {
                    case PIN_CODE:
                    case MIXED:
                        if (pinDialog != null) {
                            pinDialog.show();
                        }
                        break;
                    case FIRST_SCREEN:
                        if (pairingDialog != null) {
                            pairingDialog.show();
                        }
                }
            } catch (Throwable ignored) {}
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            // The error toast only appears while a device is selected. A failure reported after
            // the selection was cleared stays silent.
            if (selectedDevice != null) {
                ComponentActivity.Api19Impl.l2(hostActivity, R.string.error_disconnect);
            }
            // The listener is removed before disconnect(), so callbacks caused by this disconnect
            // no longer reach this fragment.
            if (selectedDevice != null) {
                selectedDevice.removeListener(deviceListener);
                selectedDevice.disconnect();
                selectedDevice = null;
            }
            if (deviceAdapter != null) {
                // Redraws the list after the selection is cleared.
                deviceAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {}

        @Override
        public void onDeviceReady(ConnectableDevice device) {
            if (!ComponentActivity.Api19Impl.Z0(hostActivity)) return;
            // Closes whichever pairing dialog is open, since the device is ready and pairing is
            // over.
            WeakAlertDialog.dismiss(pairingDialog);
            WeakAlertDialog.dismiss(pinDialog);
            try {
                // Uses selectedDevice, not the callback argument. The listener is only ever added
                // to selectedDevice.
                startCasting(selectedDevice);
            } catch (Throwable ignored) {}
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
            if (!ComponentActivity.Api19Impl.Z0(hostActivity)) return;
            try {
                resetConnection();
            } catch (Throwable ignored) {}
        }
    };

    /**
     * Drops the shared connection and closes both dialogs. selectedDevice is kept while it still
     * reports connected, and only a non-connected one is detached and cleared.
     */
    public void resetConnection() {
        // Drops whatever connection DeviceConnectController holds, whether or not it belongs to
        // selectedDevice.
        DeviceConnectController.getInstance().disconnect();
        WeakAlertDialog.dismiss(pairingDialog);
        WeakAlertDialog.dismiss(pinDialog);

        // A device that still reports connected keeps its listener, so its later events still
        // arrive here.
        if (selectedDevice != null && !selectedDevice.isConnected()) {
            selectedDevice.removeListener(deviceListener);
            selectedDevice = null;
        }

        if (deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs from onViewCreated, so a new view starts with no device selected or listened to.
     */
    public void disconnectSelected() {
        if (selectedDevice != null && ComponentActivity.Api19Impl.Z0(hostActivity)) {
            // Only a connected device is disconnected, but the listener is removed either way.
            if (selectedDevice.isConnected()) {
                selectedDevice.disconnect();
            }
            selectedDevice.removeListener(deviceListener);
            selectedDevice = null;
        }
    }

    /**
     * Logs the TV name and model and stores device as the current connection. With the remote
     * enabled it then starts the remote client. Otherwise it returns RESULT_OK and closes the host
     * straight away.
     */
    public void startCasting(ConnectableDevice device) {
        Bundle bundle = new Bundle();
        // Name and model are read before setConnectableDevice below. They come from whatever
        // device the controller held at that moment.
        bundle.putSerializable("device_name", DeviceConnectController.getInstance().getDeviceName());
        bundle.putSerializable("model_number", DeviceConnectController.getInstance().getModelNumber());

        // Only the analytics event depends on the host check. The connection is stored either way.
        if (ComponentActivity.Api19Impl.Z0(hostActivity))
            ComponentActivity.Api19Impl.d1(hostActivity, "ready_cast_to_tv", bundle);

        DeviceConnectController.getInstance().setConnectableDevice(device);
        WeakAlertDialog.dismiss(pairingDialog);
        WeakAlertDialog.dismiss(pinDialog);

        if (Analytics.isRemoteEnabled()) {
            // The client's listener is a PairingController holding this fragment. ConfirmListener
            // later reaches the host activity through it.
            TvRemoteClient.getInstance(hostActivity).listener = new PairingController(this);
            TvRemoteClient client = TvRemoteClient.getInstance(hostActivity);
            // host comes from Analytics, while the port and protocol choice come from the
            // controller's device.
            String host = Analytics.getRemoteHost();
            boolean newAndroidTV = DeviceConnectController.getInstance().isNewAndroidTV();
            client.host = host;
            client.port = DeviceConnectController.getInstance().getAndroidTvPort();
            // protocolBuffers is true only when the controller marks the device as a new Android
            // TV.
            client.protocolBuffers = newAndroidTV;
            // The handler thread is created once and reused. DisconnectTask quits it and sets it
            // to null, so the next call here starts a fresh one.
            if (client.handlerThread == null) {
                client.handlerThread = new HandlerThread("unimote-handler-thread");
                client.handlerThread.start();
                client.handler = new Handler(client.handlerThread.getLooper());
            }
            // host, port and the handler are all set above before this thread starts with the
            // client.
            new Thread(new KeystoreTask(client), "thread-keystore-manager").start();
        } else {
            hostActivity.setResult(Activity.RESULT_OK);
            hostActivity.finish();
        }
    }

    /**
     * Exceptions are swallowed, so a call that arrives before onCreateView has set binding changes
     * nothing instead of crashing.
     */
    @Override
    public void onWifiConnected(String name) {
        try {
            // wifiConnected is set before any view access, so it still becomes true when binding
            // is not ready yet.
            wifiConnected = true;
            binding.tvNameWifi.setText(name);
            binding.tvStatusWifi.setText(R.string.label_wifi_connected);
            binding.ivStatusWifi.setImageResource(R.drawable.ic_status_wifi_on_layer);
            // Passes the current wifiConnecting flag, so a connect in progress keeps the device
            // list visible.
            updateStatusViews(true, wifiConnecting);
        } catch (Throwable ignored) {}
    }

    /**
     * The server, stream, TV-app and remote-client teardown sits outside the try. It still runs if
     * a view update throws.
     */
    @Override
    public void onWifiDisconnected() {
        try {
            // Cleared before any view access, so the flag is false even if a view update throws.
            wifiConnected = false;
            binding.tvNameWifi.setText("");
            binding.ivStatusWifi.setImageResource(R.drawable.ic_status_wifi_layer);
            binding.tvStatusWifi.setText(R.string.label_wifi_disconnected);
            // false for both hides the list, shows the disconnected panel and hides the loading
            // view.
            updateStatusViews(false, false);
            if (deviceAdapter != null) {
                // Empties the adapter so that TVs from the lost network are no longer offered.
                deviceAdapter.clearItems(false);
                deviceAdapter.notifyDataSetChanged();
            }
        } catch (Throwable ignored) {}
        // Only the connected flag of SonyConnectionManager is cleared. No disconnect is called on
        // it here.
        SonyConnectionManager.getInstance().connected = false;
        ConnectManager.getInstance().disconnect();
        TvAppManager appManager = TvAppManager.getInstance();
        if (appManager.connected) {
            if (appManager.connection != null) {
                try {
                    appManager.connection.close();
                } catch (Throwable ignored) {}
            }
        }
        // These fields are reset unconditionally, so the manager ends up disconnected even if
        // close() threw or connected was already false.
        appManager.connection = null;
        appManager.connected = false;
        TvRemoteClient.getInstance(hostActivity).disconnect();
    }

    /**
     * isConnecting takes priority: it shows the list and hides the Wi-Fi check frame, leaving the
     * other two views untouched. Otherwise the list is hidden and isConnected chooses between the
     * disconnected panel and the loading view.
     */
    public final void updateStatusViews(boolean isConnected, boolean isConnecting) {
        // Example: onWifiConnected with wifiConnecting false passes (true, false), which hides the
        // list and the disconnected panel and shows the loading view.
        if (isConnecting) {
            binding.rlDevice.setVisibility(View.VISIBLE);
            binding.frameCheckWifi.setVisibility(View.GONE);
        } else {
            binding.rlDevice.setVisibility(View.GONE);
            if (isConnected) {
                binding.rlDisConnectWifi.setVisibility(View.GONE);
                binding.llLoadDevice.setVisibility(View.VISIBLE);
            } else {
                binding.rlDisConnectWifi.setVisibility(View.VISIBLE);
                binding.llLoadDevice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With nothing connected, it connects selectedDevice. If the current connection is the same
     * target, it is reused and the host closes with RESULT_OK. Otherwise the old connection is
     * dropped first. Results arrive through deviceListener.
     */
    public final void connectToSelectedDevice() {
        try {
            ConnectableDevice currentDevice = DeviceConnectController.getInstance().getConnectableDevice();
            // A null current device, or one no longer connected, counts as nothing connected.
            if (currentDevice == null || !currentDevice.isConnected()) {
                logEvent("connecting_to_tv");
                selectedDevice.addListener(deviceListener);
                // Both connect branches run the same three steps in this order: add the listener,
                // clear the pairing type, connect.
                selectedDevice.setPairingType(null);
                selectedDevice.connect();
            } else {
                // Both the IP and the service id must match. The same IP with a different service
                // counts as another target.
                if (currentDevice.getIpAddress().equals(selectedDevice.getIpAddress()) &&
                        currentDevice.getServiceId().equals(selectedDevice.getServiceId())) {
                    // For the same target no new connect happens, so deviceListener is not added
                    // and startCasting does not run for it.
                    logEvent("connected_to_tv");
                    DeviceConnectController.getInstance().setConnectableDevice(selectedDevice);
                    hostActivity.setResult(Activity.RESULT_OK);
                    hostActivity.finish();
                } else {
                    logEvent("disconnect_to_tv");
                    // The old connection is dropped through the controller before the new device
                    // connects.
                    DeviceConnectController.getInstance().disconnect();
                    selectedDevice.addListener(deviceListener);
                    selectedDevice.setPairingType(null);
                    selectedDevice.connect();
                }
            }
        } catch (Throwable ignored) {}
    }

    @Override
    public void onItemClick(View view, int position) {
        // A tap while there is no adapter leaves the earlier selectedDevice in place.
        if (deviceAdapter != null) {
            // selectedDevice is set before either branch, so the choice is held while the confirm
            // dialog is open.
            selectedDevice = (ConnectableDevice) deviceAdapter.getItem(position);
        }
        // If ConnectionState reports a live connection, the user must confirm through
        // DisconnectConfirmListener before anything connects.
        if (ConnectionState.getInstance().connected) {
            // OK passes this fragment to DisconnectConfirmListener. Close has no listener, so it
            // only dismisses and the new selection stays.
            new android.app.AlertDialog.Builder(hostActivity)
                    .setTitle(R.string.label_notification)
                    .setMessage(R.string.content_dissconect_server)
                    .setNegativeButton(R.string.dialog_button_close, null)
                    .setPositiveButton(R.string.dialog_button_ok, new DisconnectConfirmListener(this))
                    .show();
        } else {
            logEvent("star_cast_to_tv");
            connectToSelectedDevice();
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {}

    /** Cancel of either pairing dialog: drops the TV being paired, so it stops calling back here. */
    public void onDialogConfirmed() {
        // Same teardown as a failed connect, but with no error toast or list refresh.
        if (selectedDevice != null) {
            selectedDevice.removeListener(deviceListener);
            selectedDevice.disconnect();
            selectedDevice = null;
        }
    }

    @Override
    public void onClick(View v) {
        // If the Wi-Fi picker cannot be started, it falls back to the general Wi-Fi settings. A
        // second failure is ignored.
        if (v.getId() == R.id.tvSettingWifi) {
            try {
                startActivity(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK));
            } catch (Throwable t) {
                try {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } catch (Throwable ignored) {}
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound by hand, checking each required id in order. The first missing one is
        // named by its resource name in a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_connect_to_tv, container, false);
        // missing holds the id checked next, and each failed lookup leaves it at or sets it to
        // that id. For example, with llLoadDevice absent it becomes R.id.llLoadDevice and the
        // throw below names it.
        int missing = R.id.frameCheckWifi;
        FrameLayout frameCheckWifi = root.findViewById(R.id.frameCheckWifi);
        if (frameCheckWifi != null) {
            // Set before the lookup, so a null ivStatusWifi falls straight to the throw with this
            // id.
            missing = R.id.ivStatusWifi;
            ImageView ivStatusWifi = root.findViewById(R.id.ivStatusWifi);
            if (ivStatusWifi != null) {
                // The layout root must be a FrameLayout, or this cast throws ClassCastException.
                FrameLayout rootLayout = (FrameLayout) root;
                LinearLayout llLoadDevice = root.findViewById(R.id.llLoadDevice);
                if (llLoadDevice != null) {
                    RecyclerView rlDevice = root.findViewById(R.id.rlDevice);
                    if (rlDevice != null) {
                        RelativeLayout rlDisConnectWifi = root.findViewById(R.id.rlDisConnectWifi);
                        if (rlDisConnectWifi != null) {
                            TextView tvNameWifi = root.findViewById(R.id.tvNameWifi);
                            if (tvNameWifi != null) {
                                TextView tvSettingWifi = root.findViewById(R.id.tvSettingWifi);
                                if (tvSettingWifi != null) {
                                    TextView tvStatusWifi = root.findViewById(R.id.tvStatusWifi);
                                    if (tvStatusWifi != null) {
                                        // rootLayout is passed as both rootView and root.
                                        binding = new ConnectToTvBinding(rootLayout, frameCheckWifi, ivStatusWifi, rootLayout, llLoadDevice, rlDevice, rlDisConnectWifi, tvNameWifi, tvSettingWifi, tvStatusWifi);
                                        return rootLayout;
                                    }
                                    missing = R.id.tvStatusWifi;
                                } else {
                                    missing = R.id.tvSettingWifi;
                                }
                            } else {
                                missing = R.id.tvNameWifi;
                            }
                        } else {
                            missing = R.id.rlDisConnectWifi;
                        }
                    } else {
                        missing = R.id.rlDevice;
                    }
                } else {
                    missing = R.id.llLoadDevice;
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missing));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches addListener in onViewCreated, so the DiscoveryManager singleton no longer holds
        // this fragment.
        DiscoveryManager.getInstance().removeListener(this);
    }

    @Override
    public void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice device) {
        // Discovery callbacks may come off the main thread, so adapter changes are posted to the
        // UI thread.
        Util.runOnUI(new DeviceAddedRunnable(this, device));
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager discoveryManager, final ConnectableDevice device) {
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                // Entries are matched by IP address only, not by service id.
                for (int i = 0; i < deviceAdapter.getItemCount(); i++) {
                    if (device.getIpAddress().equals(((ConnectableDevice) deviceAdapter.getItem(i)).getIpAddress())) {
                        deviceAdapter.removeAt(i, false);
                    }
                }
            }
        });
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager discoveryManager, ServiceCommandError serviceCommandError) {
        // Posts an empty runnable, so a discovery failure changes nothing on screen.
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {}
        });
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager discoveryManager, final ConnectableDevice device) {
        // Posts an empty runnable, so an updated device keeps its list entry as it is.
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {}
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view model is made for each view and observed with this fragment as owner.
        // DeviceStateObserver receives both the fragment and the model.
        DeviceViewModel viewModel = new DeviceViewModel(hostActivity.getApplication());
        viewModel.observe(this, new DeviceStateObserver(this, viewModel));
        // The adapter is recreated for each view, and its item listener is this fragment, so taps
        // reach onItemClick.
        deviceAdapter = new DeviceListAdapter(hostActivity);
        deviceAdapter.itemListener = this;
        binding.rlDevice.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rlDevice.setAdapter(deviceAdapter);
        binding.tvSettingWifi.setOnClickListener(this);
        disconnectSelected();
        // Both dialogs are built once per view. The pairing callbacks only show or dismiss these
        // instances.
        pairingDialog = new WeakAlertDialog.Builder(hostActivity, R.style.Theme_MaterialComponents_Dialog_Alert)
                .setTitle(R.string.pairing_with_tv)
                .setMessage(R.string.pairing_confirm)
                .setNegativeButton(R.string.dialog_button_cancel, new PairingCancelListener(this))
                .setPositiveButton(R.string.dialog_button_ok, null)
                .create();
        // The same input field is handed to the listeners of both buttons.
        EditText input = new EditText(hostActivity);
        // TYPE_CLASS_TEXT lets the code contain letters as well as digits.
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        pinDialog = new WeakAlertDialog.Builder(hostActivity, R.style.Theme_MaterialComponents_Dialog_Alert)
                .setTitle(R.string.enter_pairing_code)
                .setView(input)
                .setNegativeButton(R.string.dialog_button_cancel, new EditTextConfirmListener(this, input))
                .setPositiveButton(R.string.dialog_button_ok, new PairingCodeListener(this, input))
                .create();

        try {
            // getInstance throws if the manager was never initialised. In that case it is
            // initialised with the activity and setup continues.
            DiscoveryManager.getInstance();
        } catch (Throwable t) {
            // After init with the host activity, the getInstance call below returns this manager.
            DiscoveryManager.init(hostActivity);
        }
        DiscoveryManager.getInstance().addListener(this);
        // Starts the background service only after this fragment is registered as a listener.
        DeviceConnectService.enqueueWork(hostActivity, new Intent());
    }

}
