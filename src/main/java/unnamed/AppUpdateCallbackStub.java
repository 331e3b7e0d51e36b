/*
 * Receives binder calls for the app update service callback interface and turns them into calls on
 * the subclass: transaction 2 goes to zzc and transaction 3 to zzb, each with a Bundle or null
 * read from the parcel, and any other code returns false.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.play.core.appupdate.internal.zzh;

public class AppUpdateCallbackStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    public AppUpdateCallbackStub() {
        attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes up to 16777215 are the user call range, so the caller must name the same interface
        // descriptor; higher codes are system transactions left to Binder.
        if (code <= 16777215) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        zzh appUpdateCallback = (AppUpdateCallback) this;
        Bundle bundle = null;
        if (code == 2) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            int marker = BundleParcelUtil.marker;
            // A nonzero int written before the payload marks that a Bundle follows; zero leaves
            // bundle null.
            if (data.readInt() != 0) {
                bundle = creator.createFromParcel(data);
            }
            BundleParcelUtil.finishReading(data);
            appUpdateCallback.zzc(bundle);
        } else if (code != 3) {
            return false;
        } else {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            int marker = BundleParcelUtil.marker;
            if (data.readInt() != 0) {
                bundle = creator.createFromParcel(data);
            }
            BundleParcelUtil.finishReading(data);
            appUpdateCallback.zzb(bundle);
        }
        return true;
    }
}
