/*
 * Decides whether the current process is the app's main process by finding its name and comparing
 * it with the application's declared process name. On Android P and later the name comes from
 * Application.getProcessName. Earlier releases try ActivityThread.currentProcessName by
 * reflection, then fall back to scanning running processes for the current pid.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.work.Configuration;
import androidx.work.Logger;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

public class ProcessUtils {
    public static final String TAG = Logger.tagWithPrefix("ProcessUtils");

    public static boolean isMainProcess(Context context, Configuration configuration) {
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            // Any reflection failure is logged and treated as no name, so the pid scan still runs.
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread", false,
                        ProcessUtils.class.getClassLoader());
                Method declaredMethod = activityThread.getDeclaredMethod("currentProcessName", new Class[0]);
                declaredMethod.setAccessible(true);
                Object result = declaredMethod.invoke(null, new Object[0]);
                if (result instanceof String) {
                    processName = (String) result;
                } else {
                    processName = null;
                }
            } catch (Throwable th) {
                Logger.get().warning(TAG, "Unable to check ActivityThread for processName", th);
                processName = null;
            }
            // If the activity manager is unavailable or the pid is not listed, processName stays
            // null and the final comparison returns false unless the expected name is also null.
            if (processName == null) {
                int myPid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                            if (runningAppProcessInfo.pid == myPid) {
                                processName = runningAppProcessInfo.processName;
                                break;
                            }
                        }
                    }
                }
            }
        }
        Objects.requireNonNull(configuration);
        if (!TextUtils.isEmpty(null)) {
            return TextUtils.equals(processName, null);
        }
        // The application info's process name is the package name unless the manifest sets another
        // one.
        return TextUtils.equals(processName, context.getApplicationInfo().processName);
    }
}
