/*
 * Sends calls to the app-update service through its binder. zzc and zzd share one private writer
 * that differ only in the transaction code; each call packs the interface token, package name,
 * optional bundle and callback binder into a parcel and sends it one-way, so no answer is read
 * here and results come back through the callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.play.core.appupdate.internal.zzf;
import com.google.android.play.core.appupdate.internal.zzh;

/**
 * Calls Play's app-update service in another process through its binder: a one-way call with the package name, a
 * bundle and the callback.
 */
public final class AppUpdateServiceProxy implements zzf {
    public final IBinder remote;

    public AppUpdateServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void zzc(String packageName, Bundle bundle, zzh callback) throws RemoteException {
        // Code 2 is the transaction this call maps to on the service side.
        call(2, packageName, bundle, callback);
    }

    @Override
    public void zzd(String packageName, Bundle bundle, zzh callback) throws RemoteException {
        // Code 3 is the transaction this call maps to on the service side.
        call(3, packageName, bundle, callback);
    }

    private void call(int code, String packageName, Bundle bundle, zzh callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            // The token must match the descriptor the service checks, or the call is rejected
            // there.
            data.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            data.writeString(packageName);
            // 1 then the bundle, or 0 for none: the form AppUpdateCallbackStub reads.
            if (bundle == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                // Flags 0 write the bundle plainly, with no return-value handling.
                bundle.writeToParcel(data, 0);
            }
            // A null callback is written as a null binder, so the service gets nothing to reply
            // to.
            data.writeStrongBinder(callback == null ? null : callback.asBinder());
            // FLAG_ONEWAY returns without waiting for the service, so there is no reply parcel.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycling in finally gives the parcel back even when transact throws.
            data.recycle();
        }
    }
}
