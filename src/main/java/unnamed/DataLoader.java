package unnamed;

import android.os.AsyncTask;

import java.util.List;

/**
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
     * Builds the photo list in the background and hands each result to the host's UI thread. A
     * null callback still runs the load, but the results are dropped.
     */
    public void loadPhotos(LoadCallback loadCallback) {
        PhotoListCallable source = new PhotoListCallable();
        CallableStream<List<VideoItem>> flow = new CallableStream<>(source);
        ReactiveStream<List<VideoItem>> observable = flow.subscribeOn(SchedulerPool.BACKGROUND);
        TaskScheduler scheduler = MainThreadScheduler.get();
        int bufferSize = BufferConfig.BUFFER_SIZE;
        // The buffer size must be positive before the worker observer is built.
        ValueChecks.verifyPositive(bufferSize, "bufferSize");
        StreamObserver<List<VideoItem>> observer = new StreamObserver<List<VideoItem>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (loadCallback != null) try {
                    // Only a PhotoLoadCallback works here. Any other type throws
                    // ClassCastException, which is swallowed, so nothing is delivered.
                    PhotoLoadCallback callback = (PhotoLoadCallback) loadCallback;
                    callback.host.runOnUiThread(new LoadFailedTask(callback));
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onNext(List<VideoItem> result) {
                if (loadCallback != null) try {
                    PhotoLoadCallback callback = (PhotoLoadCallback) loadCallback;
                    callback.host.runOnUiThread(new PhotosLoadedTask(callback, result));
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onSubscribe(StreamHandle handle) {
            }
        };
        try {
            // An immediate scheduler gets the observer directly, with no worker in between.
            if (scheduler instanceof ImmediateScheduler) {
                observable.subscribe(observer);
            } else {
                TaskScheduler.Worker worker = scheduler.createWorker();
                observable.subscribe(new WorkerObserver<>(observer, worker, false,
                        bufferSize));
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            CommonUtils.throwIfFatal(t);
            CommonUtils.reportError(t);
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
            KeepWidth wrapper = new KeepWidth(DeviceSession.current(), KeyCodes.toKey(keyCode));
            LaunchPayload payload = new LaunchPayload(wrapper, null);
            new LaunchTask(payload).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new LaunchType[]{LaunchType.keypress});
        } catch (Throwable ignored) {
        }
    }

}
