/*
 * A single test that acts as a launcher and screenshot tool. It drives the paused main looper
 * through the intro hand-off and five seconds of MainActivity, and it takes the service from
 * AudioApplication's connector. It prints the song text and playback state, renders the window
 * into a PNG, and finally calls gameOnOffOnClick with gameModeOn. It asserts nothing.
 */
package com.ixvoro.code1979.musicbox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric: launches IntroActivity as the launcher does, lets its
 * 3 s pass, launches the MainActivity it started, lets the first song play, then prints what the
 * main screen shows and writes target/main-screen.png. Run: mvn -B test -Dtest=StartMusicBox
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMusicBox {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.ixvoro.code1979.musicbox", IntroActivity.class.getName());
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class, launcher).setup();
        // 3000 ms of looper time lets IntroActivity's delayed start of MainActivity run.
        AppRun.idle(3000);
        // The intent IntroActivity started; MainActivity is built from it below.
        Intent next = shadowOf(intro.get()).getNextStartedActivity();
        System.out.println("Intro started: " + next.getComponent().getClassName()
                + ", intro finishing: " + intro.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Five seconds of looper time, so the elapsed text shows playback under way.
        AppRun.idle(5000);
        MyService service = AudioApplication.instance.serviceConnector.service;
        System.out.println("Song: " + main.songNameText.getText() + "  duration: " + main.lastTimeText.getText()
                + "  elapsed: " + main.firstTimeText.getText());
        System.out.println("Service playing: " + AudioApplication.instance.serviceConnector.isMusicPlaying()
                + "  play button image: " + (AppRun.imageOf(main.playBtn) == R.drawable.pause ? "pause" : "play"));

        View root = main.getWindow().getDecorView();
        // Renders the whole decor view at its laid-out size; native graphics mode makes the pixels
        // real.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the PNG lands in target under the working directory the test runs
        // in.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen written to " + png.getAbsolutePath());
        // gameModeOn is the view whose tap stops game mode in MainScreenTest, so this call runs
        // the same handler directly.
        main.gameOnOffOnClick(main.gameModeOn);
    }
}
