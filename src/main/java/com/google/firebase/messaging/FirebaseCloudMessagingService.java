package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import unnamed.ComponentActivity;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AdTimestamps;
import unnamed.CertNameBuilder;
import unnamed.ConfigSource;
import unnamed.MessageData;
import unnamed.NotificationDelivery;
import unnamed.NotificationPayload;
import unnamed.Logger3;

public class FirebaseCloudMessagingService extends FirebaseMessagingService {
    public static final Queue<String> recentMessageIds = new ArrayDeque<>(10);

    @Override
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (!"com.google.android.c2dm.intent.RECEIVE".equals(action)
                && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(action)) {
            if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
                onNewToken(intent.getStringExtra("token"));
            } else {
                Log.d("FirebaseMessaging", CertNameBuilder.newBuilder("Unknown intent action: ").append(intent.getAction()).toString());
            }
            return;
        }
        // Skip messages whose id is among the last ten already handled
        String messageId = intent.getStringExtra("google.message_id");
        if (!TextUtils.isEmpty(messageId)) {
            if (recentMessageIds.contains(messageId)) {
                return;
            }
            if (recentMessageIds.size() >= 10) {
                recentMessageIds.remove();
            }
            recentMessageIds.add(messageId);
        }
        String messageType = intent.getStringExtra("message_type");
        if (messageType == null) {
            messageType = "gcm";
        }
        switch (messageType) {
            case "deleted_messages":
                return;
            case "gcm":
                break;
            case "send_error":
                String sentId = intent.getStringExtra("google.message_id");
                if (sentId == null) {
                    sentId = intent.getStringExtra("message_id");
                }
                onSendError(sentId, new SendException(intent.getStringExtra("error")));
                return;
            case "send_event":
                onMessageSent(intent.getStringExtra("google.message_id"));
                return;
            default:
                CertNameBuilder.logConcat("Received message with unknown type: ", messageType, "FirebaseMessaging");
                return;
        }
        Logger3.logReceived(intent);
        Bundle extras = intent.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        extras.remove("androidx.content.wakelockid");
        MessageData messageData = new MessageData(extras);
        Context applicationContext = getApplicationContext();
        ConfigSource configSource;
        String str;
        if (messageData.has("fm.n.clr_pref")) {
            boolean enabled = AdTimestamps.enabled;
            if (applicationContext != null) {
                SharedPreferences.Editor editor = AdTimestamps.getEditor(applicationContext);
                if (editor != null) {
                    try {
                        editor.clear().commit();
                    } catch (Throwable t) {
                    }
                }
            }
        }
        String string = messageData.getString("fm.n.cfg_url");
        if (!TextUtils.isEmpty(string) && string.startsWith("http")) {
            ComponentActivity.Api19Impl.N1(applicationContext, "CONFIG_URL", string);
        }
        str = messageData.getString("fm.n.uri");
        if (!TextUtils.isEmpty(str)) {
            configSource = new ConfigSource(str);
            if (!configSource.settings.isEmpty()) {
                ComponentActivity.Api19Impl.O1(applicationContext, configSource.settings, null);
                configSource.source = null;
                configSource.settings.clear();
                configSource.settings = null;
            }
        }
        if (messageData.has("fm.n.ign")) {
            return;
        }
        if (NotificationPayload.isNotification(extras)) {
            NotificationPayload notificationPayload = new NotificationPayload(extras);
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));
            NotificationDelivery notificationDelivery = new NotificationDelivery(this, notificationPayload, messageData, newSingleThreadExecutor);
            boolean delivered;
            try {
                delivered = notificationDelivery.deliver();
            } finally {
                newSingleThreadExecutor.shutdown();
            }
            if (delivered) {
                return;
            }
            if (Logger3.shouldLogAnalytics(intent)) {
                Logger3.logEvent("_nf", intent.getExtras());
            }
        }
        onMessageReceived(new RemoteMessage(extras));
    }

    @Override
    public void onNewToken(String str) {
    }
}
