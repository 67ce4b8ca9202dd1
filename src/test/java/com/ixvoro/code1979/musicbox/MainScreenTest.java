/*
 * Robolectric tests of the intro and main screens. They cover the intro's 3 s hand-off, the heart
 * toggle, the sleep timer by tap and by seek-bar release, the ambient sound box, game mode, the ad
 * banner count and TipsView drawing. Each test resets game mode and statics first and launches
 * through AppRun. Time is driven on the paused main looper. The game test also waits in real time
 * for its tick threads.
 */
package com.ixvoro.code1979.musicbox;

import static com.ixvoro.code1979.musicbox.AppRun.await;
import static com.ixvoro.code1979.musicbox.AppRun.idle;
import static com.ixvoro.code1979.musicbox.AppRun.imageOf;
import static com.ixvoro.code1979.musicbox.AppRun.prefs;
import static com.ixvoro.code1979.musicbox.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void notInGameMode() {
        AppRun.notInGameMode();
    }

    @Test
    public void introOpensTheMainScreenAfterThreeSecondsOrNothingAfterBack() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Looper time at creation. The idle below advances to 2900 ms after it, just short of the
        // 3 s hand-off, and the following 200 ms crosses it.
        long created = SystemClock.uptimeMillis();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launcher).setup().get();
        assertTrue(intro.loadingText.getAnimation() instanceof AlphaAnimation);
        // await only idles for 0 ms each round, so the looper clock stays put while the images
        // load and the 2900 ms is still counted from creation.
        await(() -> intro.starsView.getDrawable() != null && intro.loadingGif.getDrawable() != null, 5000);
        idle(created + 2900 - SystemClock.uptimeMillis());
        assertNull(shadowOf(intro).getNextStartedActivity());
        idle(200);
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        IntroActivity backed = Robolectric.buildActivity(IntroActivity.class, launcher).setup().get();
        // Back pressed before the 3 s pass stops the hand-off, so after 3000 ms nothing has been
        // started.
        backed.onBackPressed();
        idle(3000);
        assertNull(shadowOf(backed).getNextStartedActivity());
    }

    @Test
    public void heartTogglesIsSavedAndRestored() {
        MainActivity main = AppRun.start();
        tap(main.findViewById(R.id.humanBtn));
        assertEquals(1, main.heartState);
        // Each getInt default is the opposite of the expected value, so a missing key fails the
        // assertion instead of passing.
        assertEquals(1, prefs().getInt("heart", 0));
        // A freshly built MainActivity reads the saved 1 back into heartState.
        assertEquals(1, Robolectric.buildActivity(MainActivity.class).setup().get().heartState);
        tap(main.findViewById(R.id.humanBtn));
        assertEquals(0, prefs().getInt("heart", 1));
    }

    @Test
    public void timerTapTurnsItOnAndOff() {
        MainActivity main = AppRun.start();
        tap(main.findViewById(R.id.timerLayout));
        assertTrue(main.timerOn);
        assertEquals(main.getString(R.string.textOn), main.invaderTimerText.getText().toString());
        assertEquals(View.VISIBLE, main.earthView.getVisibility());
        // The tap starts a countdown of 3600 s. One second later, the bar reads 3600 − 1 = 3599,
        // and 3599 s shows as 59 min because it rounds down.
        idle(1000);
        assertEquals("59 min", main.timerTextView.getText().toString());
        assertEquals(3599, main.timerSeekBar.getProgress());
        idle(1000);
        // Two seconds after the tap, the on text is hidden again.
        assertEquals(View.GONE, main.invaderTimerText.getVisibility());

        tap(main.findViewById(R.id.timerLayout));
        assertFalse(main.timerOn);
        assertEquals(main.getString(R.string.textOff), main.invaderTimerText.getText().toString());
        assertEquals(View.GONE, main.timerTextView.getVisibility());
        // After the timer is switched off, the progress stays the same over 3 s, which shows the
        // countdown stopped.
        int stopped = main.timerSeekBar.getProgress();
        idle(3000);
        assertEquals(stopped, main.timerSeekBar.getProgress());
        assertEquals(View.GONE, main.timerText.getVisibility());
    }

    @Test
    public void timerBarReleaseCountsDownToMarsAndClosesTheApp() {
        MainActivity main = AppRun.start();
        main.timerSeekBar.setProgress(250);
        // Calling the bar's registered listener directly acts as the release of a drag at progress
        // 250.
        shadowOf(main.timerSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(main.timerSeekBar);
        assertTrue(main.timerOn);
        idle(1000);
        // One second later 249 s remain, and 249 / 60 shows as 4 min.
        assertEquals("4 min", main.timerTextView.getText().toString());
        assertEquals(R.drawable.planet_mars, imageOf(main.earthView));
        // 250 000 ms covers the whole 250 s countdown, after which the activity is finishing.
        idle(250_000);
        assertTrue(main.isFinishing());
    }

    @Test
    public void ambientSoundsLoopWithVolumeAndFollowTheMusic() {
        MainActivity main = AppRun.start();
        tap(main.humanHeart);
        // Tapping the heart opens the ambient sound box.
        assertEquals(View.VISIBLE, main.soundBoxLayout.getVisibility());

        tap(main.rainButton);
        assertTrue(main.rainPlayer.isPlaying());
        assertTrue(main.rainPlayer.isLooping());
        assertEquals(R.drawable.asmr_a_rain, imageOf(main.rainButton));
        // The assertion ties volume-bar progress 2 to a player volume of 0.2.
        main.rainVolumeBar.setProgress(2);
        assertEquals(0.2f, shadowOf(main.rainPlayer).getLeftVolume(), 0.001f);
        // Tapping fire starts it and switches the visible volume bar from rain to fire.
        tap(main.fireButton);
        assertEquals(View.VISIBLE, main.fireBgmLayout.getVisibility());
        assertEquals(View.GONE, main.rainBgmLayout.getVisibility());

        // Pausing the music pauses both ambient players, and resuming it resumes both.
        tap(main.playBtn);
        assertFalse(main.rainPlayer.isPlaying());
        assertFalse(main.firePlayer.isPlaying());
        tap(main.playBtn);
        assertTrue(main.rainPlayer.isPlaying());
        assertTrue(main.firePlayer.isPlaying());

        // A second tap on fire stops it and restores the inactive fire image.
        tap(main.fireButton);
        assertFalse(main.firePlayer.isPlaying());
        assertEquals(R.drawable.asmr_d_fire, imageOf(main.fireButton));
        // Closing the box hides it and shows the heart again.
        tap(main.findViewById(R.id.btn_heart_close));
        assertEquals(View.GONE, main.soundBoxLayout.getVisibility());
        assertEquals(View.VISIBLE, main.humanHeart.getVisibility());
    }

    @Test
    public void gameHitAddsTenMinutesAndMissesEndIt() throws Exception {
        MainActivity main = AppRun.start();
        // Turning the game on adds two children to heartLayout, shows the gameOn text and saves
        // gameChecked.
        tap(main.gameModeOffButton);
        assertEquals(2, main.heartLayout.getChildCount());
        assertEquals(main.getString(R.string.gameOn), main.gameModeText.getText().toString());
        assertTrue(prefs().getBoolean("gameChecked", false));
        // The first tick is posted 2000 ms after the game starts. idle runs that post, and then
        // await lets the tick thread move the target.
        idle(2000);
        await(() -> main.gameMoveVisible, 3000);
        ViewGroup.MarginLayoutParams moved = (ViewGroup.MarginLayoutParams) main.gameMoveLayout.getLayoutParams();
        // The target's left margin stays between 1 and gameWidth − 65.
        assertTrue(moved.leftMargin >= 1 && moved.leftMargin <= main.gameWidth - 65);

        // Kept here for the join below, because the restart clears gameTickThread.
        Thread tick = main.gameTickThread;
        long now = SystemClock.uptimeMillis();
        // A touch at (10, 10) on the target counts as a hit: timerStep becomes 1, the score reads
        // X 10 min and the bar max becomes 4200 s, which is 70 min.
        main.gameMoveImg.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(1, main.timerStep);
        assertEquals("X 10 min", main.scoreCount.getText().toString());
        assertEquals(4200, main.timerSeekBar.getMax());
        // The app's 2 s before the restart nulls gameTickThread pass at once on the paused
        // looper, so the interrupted thread is first let end as it does in those 2 s.
        tick.join(1000);
        idle(2000);

        // With no further hits, heartLayout loses one child and the game-over view shows for about
        // a second. The last child then goes too, leaving "+10 min" and no static task.
        await(() -> main.heartLayout.getChildCount() == 1, 6000);
        assertEquals(View.VISIBLE, main.gameOverView.getVisibility());
        idle(1000);
        assertEquals(View.GONE, main.gameOverView.getVisibility());
        await(() -> main.heartLayout.getChildCount() == 0, 6000);
        assertEquals("+10 min", main.scoreText.getText().toString());
        assertNull(MainActivity.randomTimerTask);
    }

    @Test
    public void gameRestoredOnLaunchAndStoppedByItsButton() {
        // gameChecked saved as true makes the launch start in game mode, with the ad container
        // hidden.
        prefs().edit().putBoolean("gameChecked", true).commit();
        MainActivity main = AppRun.start();
        assertEquals(2, main.heartLayout.getChildCount());
        assertEquals(View.VISIBLE, main.gameModeOn.getVisibility());
        assertEquals(View.GONE, main.adViewContainer.getVisibility());

        // Tapping gameModeOn leaves game mode, saves false and clears gameTimer.
        tap(main.gameModeOn);
        assertEquals(0, main.heartLayout.getChildCount());
        assertEquals(View.VISIBLE, main.gameModeOffButton.getVisibility());
        assertFalse(prefs().getBoolean("gameChecked", true));
        assertNull(main.gameTimer);
    }

    @Test
    public void adBannerShowsUntilLightTapThenEveryFourthLaunch() {
        MainActivity main = AppRun.start();
        assertEquals(View.VISIBLE, main.adViewContainer.getVisibility());
        assertEquals(View.VISIBLE, main.lightBtn.getVisibility());
        // The light tap hides both the banner and the button, and it saves adCount as 1.
        tap(main.lightBtn);
        assertEquals(View.GONE, main.adViewContainer.getVisibility());
        assertEquals(View.GONE, main.lightBtn.getVisibility());
        // Each of the three launches after the tap keeps the banner hidden and steps the saved
        // adCount, which reads 1, 2 and 3 at the asserts.
        for (int count = 1; count <= 3; count++) {
            assertEquals(count, prefs().getInt("adCount", 0));
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(View.GONE, main.adViewContainer.getVisibility());
            assertEquals(View.GONE, main.lightBtn.getVisibility());
        }
        // The next launch resets adCount to 0 and shows the banner and light button again.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, main.adCount);
        assertEquals(View.VISIBLE, main.adViewContainer.getVisibility());
        assertEquals(View.VISIBLE, main.lightBtn.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tipsViewDrawsARedTipWhileAFingerMoves() {
        MainActivity main = AppRun.start();
        // TipsView is the second child of the background's parent.
        View tips = ((ViewGroup) main.musicBoxBackground.getParent()).getChildAt(1);
        assertTrue(tips instanceof TipsView);
        long now = SystemClock.uptimeMillis();
        // A move at (200, 300) paints red at (175, 275), 25 px up and to the left. ACTION_UP then
        // leaves that pixel transparent.
        tips.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, 300, 0));
        assertEquals(Color.RED, pixel(tips, 175, 275));
        tips.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 300, 0));
        assertEquals(Color.TRANSPARENT, pixel(tips, 175, 275));
    }

    static int pixel(View view, int x, int y) {
        // Draws the view into an ARGB bitmap of its own size and returns a single pixel.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }
}
