/*
 * Checks the storage permissions returned by getRequiredPermissions and reports the result to
 * onPermissionChecked, which subclasses override. requestPermissionsIfNeeded either reports
 * success at once or shows a non-cancelable dialog. That dialog's positive button text and
 * listener depend on whether a rationale is due and whether a preference key for the permission
 * set was stored earlier. onRequestPermissionsResult handles only the request code of
 * PermissionDialogPositiveListener, may write that key to the default shared preferences, and
 * reports whether every grant result was granted. onResume also logs a screen-view analytics event
 * when ads are enabled.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import unnamed.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppOpenAdActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.miracast.screen.mirroring.remote.casttotv.R;

import unnamed.AdPackageFilter;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import unnamed.PermissionDialogNegativeListener;
import unnamed.PermissionDialogPositiveListener;

/**
 * Extends AppOpenAdActivity; subclasses change the flow by overriding getRequiredPermissions and
 * onPermissionChecked.
 */
public class PermissionActivity extends AppOpenAdActivity {

    /**
     * Default set returned by getRequiredPermissions: read and write external storage.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isAdEnabled() {
        return super.isAdEnabled();
    }

    /**
     * Below API 23 (M) there are no runtime permissions, so everything counts as granted. On M and
     * above, an empty array counts as not granted and leads to the dialog, while a Throwable
     * during the check counts as granted. Example: with read granted and write denied, the loop
     * stops at write with allGranted false.
     */
    public void requestPermissionsIfNeeded() {
        String[] permissions = getRequiredPermissions();
        boolean allGranted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissions.length >= 1) {
                allGranted = true;
                try {
                    for (String item : permissions) {
                        if (ContextCompat.checkSelfPermission(this, item) != PackageManager.PERMISSION_GRANTED) {
                            allGranted = false;
                            break;
                        }
                    }
                } catch (Throwable e) {
                    allGranted = true;
                }
            } else {
                // An empty permission list goes to the dialog rather than reporting success.
                allGranted = false;
            }
        } else {
            allGranted = true;
        }
        if (allGranted) {
            // Success is reported synchronously, with no dialog and no request.
            onPermissionChecked(true);
        } else {
            String[] requested = getRequiredPermissions();
            String[] packageFilter = AdPackageFilter.values;
            // showRationale ends true if the system would explain any requested permission. The
            // loop stops at the first such permission or at the first exception.
            boolean showRationale = true;
            // Below M, or with an empty set, this loop is skipped, so showRationale stays true and
            // isFirstTime stays true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requested.length > 0) {
                for (String item : requested) {
                    try {
                        showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, item);
                        if (showRationale) {
                            break;
                        }
                    } catch (Throwable e) {
                        break;
                    }
                }
            }
            // isFirstTime stays true unless no rationale is due and a preference key for this set
            // already exists. It picks OK or Settings on the button and is passed to the positive
            // listener.
            boolean isFirstTime = true;
            // Example: rationale false and key already stored gives isFirstTime false, so the
            // button reads Settings; rationale false with no key keeps OK.
            if (!showRationale) {
                boolean askedBefore = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
                    String permissionKey = ComponentActivity.Api19Impl.z1(requested);
                    // Only the presence of the key is tested, not the value stored under it.
                    askedBefore = settings.contains(permissionKey);
                }
                if (askedBefore) {
                    isFirstTime = false;
                }
            }
            // 已请求过且不能再次请求时，将用户引导到设置页面
            new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.dialog_title_permissions).setMessage(getString(R.string.dialog_message_storage_permission)).setNegativeButton(R.string.dialog_button_exit, new PermissionDialogNegativeListener(this)).setPositiveButton(isFirstTime ? R.string.dialog_button_ok : R.string.dialog_button_settings, new PermissionDialogPositiveListener(this, isFirstTime)).show();
        }
    }

    /**
     * Any other request code is ignored. Z0 gates all further handling: when it returns false, no
     * preference is written and onPermissionChecked is not called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionDialogPositiveListener.REQUEST_CODE) {
            boolean hasSuccess = ComponentActivity.Api19Impl.Z0(this);
            if (hasSuccess) {
                String[] packageFilter = AdPackageFilter.values;
                // Unlike in requestPermissionsIfNeeded, the flag starts false here, so an empty
                // permissions array or a Throwable on the first item leaves it false.
                boolean showRationale = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length > 0) {
                    for (String item : permissions) {
                        try {
                            showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, item);
                            if (showRationale) {
                                break;
                            }
                        } catch (Throwable e) {
                            break;
                        }
                    }
                }
                // The key is written only when a rationale would be shown for at least one
                // permission; otherwise the preferences are left unchanged.
                if (showRationale && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 记录已请求过该权限
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
                    String permissionKey = ComponentActivity.Api19Impl.z1(permissions);
                    // The stored value 1 is not read back; requestPermissionsIfNeeded only calls
                    // contains on the key.
                    settings.edit().putInt(permissionKey, 1).apply();
                }
                boolean result = false;
                // An empty grantResults array reports false, and so does any single non-granted
                // entry. Example: [GRANTED, DENIED] stops at the second entry with result false.
                if (grantResults.length >= 1) {
                    result = true;
                    for (int item : grantResults) {
                        if (item != PackageManager.PERMISSION_GRANTED) {
                            result = false;
                            break;
                        }
                    }
                }
                onPermissionChecked(result);
            }
        }
    }

    /**
     * Empty hook. The outcome arrives here either synchronously from requestPermissionsIfNeeded or
     * later from onRequestPermissionsResult.
     */
    public void onPermissionChecked(boolean allGranted) {
    }

    /**
     * The permission check and the dialog's preference key both use whatever this returns, so
     * overriding it changes both.
     */
    public String[] getRequiredPermissions() {
        return REQUIRED_PERMISSIONS;
    }

    /**
     * Returns true for this activity and for any subclass that does not override it.
     */
    @Override
    public boolean isAppOpenEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen-view event is sent only when isAdEnabled() returns true. Any analytics failure is
        // swallowed so onResume always completes.
        if (isAdEnabled()) {
            // The runtime class is used, so each subclass logs its own simple and fully qualified
            // names.
            Class<?> cls = this.getClass();
            try {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, cls.getSimpleName());
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, cls.getName());
                FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            } catch (Throwable e) {
            }
        }
    }
}
