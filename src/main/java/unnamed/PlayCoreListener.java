package unnamed;

import android.content.Intent;

import com.google.android.play.core.listener.StateUpdatedListener;

/**
 * A listener kept by a {@link BroadcastListenerRegistry}; it is given each broadcast the registry receives.
 */
public interface PlayCoreListener extends StateUpdatedListener<Intent> {
}
