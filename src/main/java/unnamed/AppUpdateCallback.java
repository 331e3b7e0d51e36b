package unnamed;

import com.google.android.play.core.appupdate.internal.zzh;

/**
 * The callback Play's app-update service answers through; subclasses take the result bundles (zzb, zzc).
 */
public abstract class AppUpdateCallback extends AppUpdateCallbackStub implements zzh {
}
