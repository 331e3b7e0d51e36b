/*
 * Builds and sends the registration request for a Firebase Instance ID token. fetchToken fills a
 * Bundle with the sender, scope and app identifiers, the Play services, OS and app versions, a
 * hash of the Firebase app name, the installation auth token and optional heartbeat fields. It
 * then sends the Bundle through the instance's RPC object and chains continuations that read, save
 * and mark the new token. The installation-token step blocks with Tasks.await, so the method must
 * run off the main thread.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class TokenRequest {
   /**
    * Used only at the end, where it is handed to NewTokenMarker along with the instance.
    */
   public final TokenStore.Token authProvider;
   public final String appId;
   public final String scope;
   public final String senderId;

   public TokenRequest(FirebaseInstanceId instanceId, String appId, String senderId, String scope, TokenStore.Token authProvider) {
      this.instanceId = instanceId;
      this.appId = appId;
      this.senderId = senderId;
      this.scope = scope;
      this.authProvider = authProvider;
   }

   public final FirebaseInstanceId instanceId;

   public Task fetchToken() {
      FirebaseInstanceId instance = this.instanceId;
      String appId = this.appId;
      String senderId = this.senderId;
      String scope = this.scope;
      TokenStore.Token authProvider = this.authProvider;
      GmsRpc store = instance.h;
      Objects.requireNonNull(store);
      Bundle extras = new Bundle();
      extras.putString("scope", scope);
      extras.putString("sender", senderId);
      // The subtype field carries the sender id as well.
      extras.putString("subtype", senderId);
      extras.putString("appid", appId);
      FirebaseApp app = store.app;
      app.checkNotDeleted();
      extras.putString("gmp_app_id", app.options.applicationId);
      PackageMetadata deviceInfo = store.metadata;
      int gmsVersion;
      // The Play services version is read once and cached under the metadata's lock; 0 means not
      // read yet. If the package is not found, it stays 0, "0" is sent, and the lookup is retried
      // on the next call.
      synchronized (deviceInfo) {
         if (deviceInfo.gmsVersionCode == 0) {
            PackageInfo gmsPackage = deviceInfo.getPackageInfo("com.google.android.gms");
            if (gmsPackage != null) {
               deviceInfo.gmsVersionCode = gmsPackage.versionCode;
            }
         }

         gmsVersion = deviceInfo.gmsVersionCode;
      }

      extras.putString("gmsv", Integer.toString(gmsVersion));
      extras.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
      extras.putString("app_ver", store.metadata.getAppVersionCode());
      PackageMetadata versionInfo = store.metadata;
      String appVersionName;
      synchronized (versionInfo) {
         // App version info is loaded lazily under the same kind of lock, and only when the name
         // is still null.
         if (versionInfo.appVersionName == null) {
            versionInfo.populateAppVersionInfo();
         }

         appVersionName = versionInfo.appVersionName;
      }

      extras.putString("app_ver_name", appVersionName);
      FirebaseApp namedApp = store.app;
      namedApp.checkNotDeleted();
      String appNameUnhashed = namedApp.name;

      // Falls back to the error marker when SHA-1 is unavailable.
      String appNameHash = "[HASH-ERROR]";
      try {
         // SHA-1 of the app name's bytes in the platform default charset, Base64-encoded; the
         // digest is sent, not the name itself.
         appNameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appNameUnhashed.getBytes()), 11);
      } catch (NoSuchAlgorithmException ignored) {
      }

      extras.putString("firebase-app-name-hash", appNameHash);

      // The auth header is best effort: an empty token is only logged, and an execution failure or
      // interruption is logged with its cause. In every case, the request continues without the
      // header.
      fisAuth: {
         Exception failure;
         try {
            // Tasks.await blocks this thread until the installation token arrives, and it throws
            // IllegalStateException if called on the main thread.
            String authToken = Tasks.await(store.installations.getToken(false)).getToken();
            if (!TextUtils.isEmpty(authToken)) {
               extras.putString("Goog-Firebase-Installations-Auth", authToken);
               break fisAuth;
            }

            Log.w("FirebaseInstanceId", "FIS auth token is empty");
            break fisAuth;
         } catch (ExecutionException e) {
            failure = e;
         } catch (InterruptedException e) {
            failure = e;
         }

         Log.e("FirebaseInstanceId", "Failed to get FIS auth token", failure);
      }

      extras.putString("cliv", "fiid-21.1.0");
      HeartbeatService heartbeatFlusher = store.heartbeatService.get();
      UserAgentSource userAgentPublisher = store.userAgentSource.get();
      // Heartbeat fields are sent only when both providers are available and recordHeartbeat
      // returns a code other than 1.
      if (heartbeatFlusher != null && userAgentPublisher != null) {
         int heartbeatCode = heartbeatFlusher.recordHeartbeat("fire-iid");
         if (heartbeatCode != 1) {
            extras.putString("Firebase-Client-Log-Type", Integer.toString(HeartbeatCode.toHeaderCode(heartbeatCode)));
            extras.putString("Firebase-Client", userAgentPublisher.getUserAgent());
         }
      }

      Task sendTask = store.sender.send(extras);
      // Runnable::run makes the first and last continuations run on whatever thread completes the
      // previous task, while TokenSaver runs on the instance's own executor; the returned Task
      // completes after this chain.
      return sendTask.continueWith(Runnable::run, new TokenReader(store)).onSuccessTask(instance.e, new TokenSaver(instance, senderId, scope, appId)).addOnSuccessListener(Runnable::run, new NewTokenMarker(instance, authProvider));
   }
}
