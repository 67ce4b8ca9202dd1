/*
 * Test helpers for the Robolectric tests. prefs opens the same "playerSetting" file the app uses,
 * and notInGameMode and uncheckAllBut seed it before a launch. start walks IntroActivity into
 * MainActivity. idle, tap and await drive the paused main looper, and await also polls in real
 * time for work done on other threads.
 */
package com.ixvoro.code1979.musicbox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ui.click.DebouncedClickListener;

/** The host's part for the tests: starts the app as the launcher does and runs its main looper. */
final class AppRun {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("playerSetting", 0);
    }

    /** Saves the game as off (a fresh install starts in it) and clears the statics a test leaves. */
    static void notInGameMode() {
        // commit writes synchronously, so the value is in place before the next activity launch
        // reads it.
        prefs().edit().putBoolean("gameChecked", false).commit();
        // Static fields outlive a single test in the same JVM, so they are reset here.
        MainActivity.repeatOn = false;
        DebouncedClickListener.enabled = true;
    }

    static void uncheckAllBut(Integer... checked) {
        SharedPreferences.Editor editor = prefs().edit();
        // Writes all 33 keys, checked0 to checked32, true only for the listed indexes; for
        // example, uncheckAllBut(3, 7, 9) leaves exactly three songs checked.
        for (int i = 0; i < 33; i++) {
            editor.putBoolean("checked" + i, java.util.List.of(checked).contains(i));
        }
        editor.commit();
    }

    /** Launches IntroActivity, lets its 3 s pass, then launches the MainActivity that it started. */
    static MainActivity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), IntroActivity.class.getName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launcher).setup().get();
        idle(3000);
        // getNextStartedActivity returns the intent IntroActivity started, so MainActivity
        // receives that as its launch intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(intro).getNextStartedActivity()).setup().get();
        // A short idle runs the work MainActivity posted during setup, such as the first song's
        // display.
        idle(200);
        return main;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void tap(View view) {
        view.performClick();
        // idle(0) runs what is already due on the main looper, such as work posted by the click,
        // without moving the clock.
        idle(0);
    }

    /** Waits in real time, running the main looper, for work done on other threads. */
    static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The sleep lets other threads progress, and idle(0) then runs what they posted to the
            // main looper before done is checked again.
            Thread.sleep(20);
            idle(0);
        }
    }

    static int imageOf(android.widget.ImageView view) {
        // Gives the resource id the drawable was created from, so tests compare images by their
        // R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
