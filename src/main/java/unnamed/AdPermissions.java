/*
 * Lists, as a constant array, the two Android permissions for network access and network state.
 */
package unnamed;

import android.Manifest;

/**
 * Permissions the ad SDKs need.
 */
public class AdPermissions {
    public static final String[] PERMISSIONS = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};
}
