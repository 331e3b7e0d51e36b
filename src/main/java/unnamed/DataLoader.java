package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the Roku's app list and sends its key presses (ECP over HTTP).
 * Process-wide singleton. The volatile field and the double check make sure only one instance is
 * ever created.
 */
public class DataLoader {

    public static volatile DataLoader instance;

    public static DataLoader getInstance() {
        if (instance == null) {
            synchronized (DataLoader.class) {
                if (instance == null) {
                    instance = new DataLoader();
                }
            }
        }
        return instance;
    }

    public interface LoadCallback {
    }

    /**
     * Builds the Roku app list in the background and hands each result to the host's UI thread. A
     * null callback still runs the load, but the results are dropped.
     */
    public void loadAppList(LoadCallback loadCallback) {
        RokuAppsCallable source = new RokuAppsCallable();
        ObservableFromCallable<List<AppEntry>> flow = new ObservableFromCallable<>(source);
        Observable<List<AppEntry>> observable = flow.subscribeOn(Schedulers.io());
        Scheduler scheduler = Schedulers.from(new Handler(Looper.getMainLooper())::post);
        int bufferSize = Flowable.bufferSize();
        // The buffer size must be positive before the worker observer is built.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observer<List<AppEntry>> observer = new Observer<List<AppEntry>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (loadCallback != null) try {
                    // Only a RokuAppsCallback works here. Any other type throws
                    // ClassCastException, which is swallowed, so nothing is delivered.
                    RokuAppsCallback callback = (RokuAppsCallback) loadCallback;
                    callback.host.runOnUiThread(new LoadFailedTask(callback));
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onNext(List<AppEntry> result) {
                if (loadCallback != null) try {
                    RokuAppsCallback callback = (RokuAppsCallback) loadCallback;
                    callback.host.runOnUiThread(new RokuAppsLoadedTask(callback, result));
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onSubscribe(Disposable handle) {
            }
        };
        try {
            // An immediate scheduler gets the observer directly, with no worker in between.
            if (scheduler instanceof TrampolineScheduler) {
                observable.subscribe(observer);
            } else {
                observable.observeOn(scheduler, false, bufferSize).subscribe(observer);
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            RxJavaPlugins.onError(t);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(t);
            throw npe;
        }
    }

    /**
     * Fire-and-forget key press for the current device session on the AsyncTask pool. Any failure
     * is ignored.
     */
    public void sendKeyPress(int keyCode) {
        try {
            LaunchRequest wrapper = new LaunchRequest(RokuAddress.baseUrl(), KeyCodes.toKey(keyCode));
            LaunchParams payload = new LaunchParams(wrapper, null);
            new LaunchTask(payload).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new LaunchType[]{LaunchType.keypress});
        } catch (Throwable ignored) {
        }
    }

}
