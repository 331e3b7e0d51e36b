/*
 * Adapter that inflates item_device rows for view type -1 and leaves other view types to
 * RecyclerAdapter. On binding, it fills a row from its device and checks the Connect SDK
 * controller to decide whether to show the connected mark.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.miracast.screen.mirroring.remote.casttotv.R;

/**
 * The TVs discovery found, one row each (layout item_device): name, address, and a mark on the one
 * the app is connected to. Taps go to the adapter's item listener (the device tab).
 */
public class DeviceListAdapter extends RecyclerAdapter<ConnectableDevice> {

    public DeviceListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != -1) {
            return super.onCreateViewHolder(parent, viewType);
        }
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConnectableDevice device = getItem(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tvDeviceName)).setText(device.getFriendlyName());
        ((TextView) row.findViewById(R.id.tvDeviceIp)).setText(device.getIpAddress());
        // The mark needs the very object the controller holds, compared by reference, and that
        // device reporting connected; an equal device at the same address in another object stays
        // unmarked.
        ConnectableDevice current = DeviceConnectController.getInstance().getConnectableDevice();
        // Rows are recycled, so GONE must be set explicitly or a reused row would keep a previous
        // mark.
        row.findViewById(R.id.ivConnected).setVisibility(current == device && device.isConnected() ? View.VISIBLE : View.GONE);
    }
}
