/*
 * Abstract base that sends one container ad load to a network-specific subclass method. load takes
 * the first network of AdManager's native order and calls loadAdm or loadPangle. A null context,
 * or any other network, is handed to Api19Impl.Z1 with the callback and an error message.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

/**
 * Loads one banner or native ad into a container, from the first network of the native order.
 */
public abstract class AdRequestTask {
    public final Context context;
    public final Handler handler;
    public final ViewGroup view;
    public AdRequest2 request;

    public AdRequestTask(Context context, Handler handler, ViewGroup view) {
        this.context = context;
        this.handler = handler;
        this.view = view;
    }

    public ViewGroup getView() {
        return view;
    }

    /**
     * request must be set before this runs, or reading request.builder throws
     * NullPointerException. Only attempt 0 is used, so later networks in the order are never tried
     * here. With an empty order the network is NONE and the message reads "NONE: not supported".
     */
    public void load() {
        AdContainerCallback callback = request.builder.callback;
        AdNetwork network = AdManager.getInstance().getNetwork(0, false);
        if (context == null) {
            ComponentActivity.Api19Impl.Z1(network, false, view, network.name() + ": context must not be null", callback);
        } else if (network == AdNetwork.ADM) {
            loadAdm(request.builder.owner, callback);
        } else if (network == AdNetwork.PANGLE) {
            loadPangle(request.builder.owner, callback);
        } else {
            ComponentActivity.Api19Impl.Z1(network, false, view, network.name() + ": not supported", callback);
        }
    }

    public abstract void loadAdm(AdOwner owner, AdContainerCallback callback);

    public abstract void loadPangle(AdOwner owner, AdContainerCallback callback);
}
