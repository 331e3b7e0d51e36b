/*
 * Creates the shared AppState after the base application's setup; state stays null until this
 * runs, and each process holds its own.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import androidx.appcompat.app.AdApplication;

import unnamed.AppState;

/**
 * The app: keeps the state the screen-stream service shares with the screens.
 */
public class MainApplication extends AdApplication {
    public static AppState state;

    @Override
    public void onCreate() {
        super.onCreate();
        state = new AppState(this);
    }
}
