/*
 * Sets up the app under Robolectric so that playback and service binding work without a device.
 * Every media source reports a duration of songMillis. A bindService call for MyService gets the
 * binder of the one MyService built here.
 */
package com.ixvoro.code1979.musicbox;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part under Robolectric, used in place of AudioApplication: it reports a duration for
 * every media source, as a decoder would, and hands the real MyService's binder to bindService.
 */
public class TestAudioApplication extends AudioApplication {
    /**
     * The duration in ms given for every media source (180_000 ms is three minutes). The lambda
     * reads this field on each lookup, so a test can change it after onCreate.
     */
    public static int songMillis = 180_000;
    public static MyService boundService;

    @Override
    public void onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(songMillis, 0));
        boundService = Robolectric.buildService(MyService.class, new Intent(this, MyService.class)).create().get();
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, MyService.class), boundService.onBind(null));
        // Called last, so any binding or playback that the parent's onCreate starts already finds
        // the shadows set up.
        super.onCreate();
    }
}
