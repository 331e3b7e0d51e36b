/*
 * Unbinds the update service when one is held, then clears bound, service and connection after
 * unbindService has used the connection. onServiceUnbound runs in every case, including when
 * nothing was bound.
 */
package unnamed;

public final class ServiceUnbinder extends UpdateServiceCallbackBase {
    public final AppUpdateState owner;

    public ServiceUnbinder(AppUpdateState state) {
        this.owner = state;
    }

    @Override
    public final void execute() {
        AppUpdateState state = this.owner;
        if(state.service != null) {
            state.logger.debug("Unbind from service.");
            state.context.unbindService(state.connection);
            state.bound = false;
            state.service = null;
            state.connection = null;
        }
        state.onServiceUnbound();
    }
}
