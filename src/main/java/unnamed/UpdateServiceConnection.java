/*
 * Runs once the app update service connects. It turns the binder into a service interface and
 * stores it on the owner's client, then registers the client's death recipient. Finally it marks
 * binding as finished and runs the tasks queued while binding was in progress.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.play.core.appupdate.internal.zzf;

public final class UpdateServiceConnection extends UpdateServiceCallbackBase {
    public final AppUpdateManagerHolder owner;
    public final IBinder binder;

    public UpdateServiceConnection(final AppUpdateManagerHolder owner, final IBinder binder) {
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        int stubVersion = AppUpdateServiceStub.version;
        zzf service;
        // With a null binder the service stays null, so the asBinder call below throws a
        // NullPointerException, which the RemoteException handler does not catch.
        if (binder == null) {
            service = null;
        } else {
            // Use the local implementation if the binder lives in this process, otherwise a proxy.
            IInterface localService = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            service = localService instanceof zzf ? (zzf) localService : new AppUpdateServiceProxy(binder);
        }
        owner.client.service = service;
        owner.client.logger.debug("linkToDeath");
        try {
            // Registers the death recipient so the client is notified if the remote service's
            // process dies; a failure is only logged, and binding still completes.
            owner.client.service.asBinder().linkToDeath(owner.client.deathRecipient, 0);
        } catch (final RemoteException remoteException) {
            owner.client.logger.error(remoteException, "linkToDeath failed");
        }

        // This is cleared before the queue is drained, so the tasks run below see binding as
        // finished.
        owner.client.bindingInProgress = false;
        // Tasks run synchronously on this thread in queue order. The list is cleared only
        // afterwards, so a task that throws leaves the whole list queued while bindingInProgress
        // is already false.
        for (Runnable runnable : owner.client.pendingTasks) {
            runnable.run();
        }
        owner.client.pendingTasks.clear();
    }
}
