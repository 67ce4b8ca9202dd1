/*
 * Keeps the running Application in a static field and creates one MyServiceConnector at startup,
 * so MyService can reach the connector through AudioApplication.instance.
 */
package com.ixvoro.code1979.musicbox;

import android.app.Application;

import app.player.MyServiceConnector;

public class AudioApplication extends Application {
    public static AudioApplication instance;
    public MyServiceConnector serviceConnector;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        serviceConnector = new MyServiceConnector(getApplicationContext());
    }
}
