/*
 * Robolectric tests of playback through MainActivity and MyService. They cover the first song's
 * display and play/pause, next and previous over checked songs with wrap-around, song end and
 * repeat, and the playlist saving its checks. They also cover shuffle, the foreground notification
 * and its actions, the click debounce and the resource Uri played. launch() keeps both the
 * activity and the bound service, so a test can check either side.
 */
package com.ixvoro.code1979.musicbox;

import static com.ixvoro.code1979.musicbox.AppRun.idle;
import static com.ixvoro.code1979.musicbox.AppRun.imageOf;
import static com.ixvoro.code1979.musicbox.AppRun.prefs;
import static com.ixvoro.code1979.musicbox.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.player.SongList;
import app.player.Track;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Both fields are set by launch() in each test.
     */
    MainActivity main;
    MyService service;

    @Before
    public void notInGameMode() {
        AppRun.notInGameMode();
    }

    void launch() {
        main = AppRun.start();
        // Read from AudioApplication's connector, which holds the service once start has bound it.
        service = AudioApplication.instance.serviceConnector.service;
    }

    String title(int index) {
        // Titles come from the same SongList singleton the app plays, so the tests do not
        // hard-code song names.
        return SongList.getInstance().songs.get(index).title;
    }

    @Test
    public void playerShowsAndPlaysTheFirstSongAndPlayButtonToggles() {
        launch();
        assertEquals(title(0), main.songNameText.getText().toString());
        assertEquals("01:53", main.lastTimeText.getText().toString());
        assertTrue(AudioApplication.instance.serviceConnector.isMusicPlaying());
        assertEquals(R.drawable.pause, imageOf(main.playBtn));

        // Progress is in ms, so 2 s of looper time moves it by 2000 ± 100. The elapsed text is
        // mm:ss of the same value; for example, 65 000 ms gives 01:05.
        int start = main.playSeekBar.getProgress();
        idle(2000);
        int elapsed = main.playSeekBar.getProgress();
        assertEquals(2000, elapsed - start, 100);
        assertEquals(String.format("%02d:%02d", elapsed / 60000, elapsed % 60000 / 1000),
                main.firstTimeText.getText().toString());

        // Each tap toggles the player and swaps the button image between play and pause.
        tap(main.playBtn);
        assertFalse(service.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, imageOf(main.playBtn));
        tap(main.playBtn);
        assertTrue(service.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, imageOf(main.playBtn));
    }

    @Test
    public void nextAndPreviousSkipUncheckedSongsAndWrap() {
        // Songs 1 and 32 are unchecked. Next from song 0 skips to 2, rewind from 0 wraps past 32
        // to 31, and next from 31 wraps past 32 to 0.
        prefs().edit().putBoolean("checked1", false).putBoolean("checked32", false).commit();
        launch();
        View next = main.findViewById(R.id.nextPlayBtn);
        View rewind = main.findViewById(R.id.rewindPlayBtn);
        tap(next);
        assertEquals(title(2), main.songNameText.getText().toString());
        tap(rewind);
        assertEquals(title(0), main.songNameText.getText().toString());
        tap(rewind);
        assertEquals(title(31), main.songNameText.getText().toString());
        tap(next);
        assertEquals(title(0), main.songNameText.getText().toString());
    }

    @Test
    public void songEndPlaysTheNextOneOrTheSameWithRepeat() {
        launch();
        // songMillis is the test application's song length. 500 ms after it ends, completion has
        // moved playback to song 1.
        idle(TestAudioApplication.songMillis + 500);
        assertEquals(title(1), main.songNameText.getText().toString());
        assertEquals(1, service.currentIndex);

        // With repeat on, the end of song 1 starts song 1 again.
        tap(main.findViewById(R.id.repeat));
        idle(TestAudioApplication.songMillis + 500);
        assertEquals(1, service.currentIndex);
        assertTrue(service.mediaPlayer.isPlaying());
    }

    @Test
    public void repeatTogglesItsFlagAndIconAlpha() {
        launch();
        tap(main.findViewById(R.id.repeat));
        assertTrue(MainActivity.repeatOn);
        // Alpha 255 marks repeat as on and 100 marks it as off.
        assertEquals(255, main.repeatDrawable.getAlpha());
        tap(main.findViewById(R.id.repeat));
        assertFalse(MainActivity.repeatOn);
        assertEquals(100, main.repeatDrawable.getAlpha());
    }

    @Test
    public void playlistShowsTitlesAndSavesChecks() {
        launch();
        tap(main.listBtn);
        assertEquals(View.VISIBLE, main.mainListView.getVisibility());
        // There are 33 rows, one for each song.
        assertEquals(33, main.mainListView.getCount());
        // A short idle lets the list lay out its rows before getChildAt is called.
        idle(100);
        View row = main.mainListView.getChildAt(1);
        assertEquals(title(1), ((TextView) row.findViewById(R.id.item_txt_title)).getText().toString());

        // Clicking row 1 unchecks it and saves checked1 as false, so next from song 0 then skips
        // to song 2.
        main.mainListView.performItemClick(row, 1, 1);
        assertFalse(prefs().getBoolean("checked1", true));
        assertFalse(((Checkable) row).isChecked());
        tap(main.findViewById(R.id.nextPlayBtn));
        assertEquals(title(2), main.songNameText.getText().toString());

        // A second click checks the row again and saves true.
        main.mainListView.performItemClick(row, 1, 1);
        assertTrue(prefs().getBoolean("checked1", false));
        tap(main.listBtn);
        assertEquals(View.GONE, main.mainListView.getVisibility());
    }

    @Test
    public void theLastCheckedRowStaysChecked() {
        AppRun.uncheckAllBut(0);
        launch();
        tap(main.listBtn);
        idle(100);
        View row = main.mainListView.getChildAt(0);
        // With only song 0 checked, clicking its row leaves it checked, both in the list and in
        // the preferences.
        main.mainListView.performItemClick(row, 0, 0);
        assertTrue(main.mainListView.isItemChecked(0));
        assertTrue(prefs().getBoolean("checked0", false));
    }

    @Test
    public void shufflePlaysTheNextOfTheCheckedSongsShuffled() {
        AppRun.uncheckAllBut(3, 7, 9);
        launch();
        // With songs 3, 7 and 9 checked, shuffle builds randomPlaylist from exactly those three
        // and sets shuffle. It also animates the button and plays entry 1 of that list.
        tap(main.randomPlay);
        List<Track> shuffled = service.randomPlaylist;
        List<Track> songs = SongList.getInstance().songs;
        assertEquals(3, shuffled.size());
        assertTrue(shuffled.containsAll(List.of(songs.get(3), songs.get(7), songs.get(9))));
        assertTrue(service.shuffle);
        assertNotNull(main.randomPlay.getAnimation());
        assertEquals(shuffled.get(1).title, main.songNameText.getText().toString());
    }

    @Test
    public void nextAndPreviousWalkTheShuffledListAndWrap() {
        AppRun.uncheckAllBut(3, 7, 9);
        launch();
        tap(main.randomPlay);
        // Copied, so the expected order stays fixed whatever the service later does to its list.
        List<Track> shuffled = new ArrayList<>(service.randomPlaylist);
        // From entry 1, next moves to 2, next again wraps to 0, and rewind wraps back to 2.
        tap(main.findViewById(R.id.nextPlayBtn));
        assertEquals(shuffled.get(2).title, main.songNameText.getText().toString());
        tap(main.findViewById(R.id.nextPlayBtn));
        assertEquals(shuffled.get(0).title, main.songNameText.getText().toString());
        tap(main.findViewById(R.id.rewindPlayBtn));
        assertEquals(shuffled.get(2).title, main.songNameText.getText().toString());
    }

    @Test
    public void notificationShowsTheSongAndItsButtonsReachTheService() throws Exception {
        launch();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 834 is the id the service passes for its foreground notification.
        assertEquals(834, shadowOf(service).getLastForegroundNotificationId());
        // Polled, because the notification can appear after setup has returned.
        AppRun.await(() -> shadowOf(manager).getNotification(834) != null, 5000);
        Map<Integer, Intent> sent = new HashMap<>();
        // The handler records each clicked view's saved intent by view id, and it reports the
        // click as handled when that id had no entry yet.
        View shown = shadowOf(manager).getNotification(834).contentView.apply(app, new FrameLayout(app),
                (view, pending, response) -> sent.put(view.getId(), shadowOf(pending).getSavedIntent()) == null);
        assertEquals(title(0), ((TextView) shown.findViewById(R.id.music_title)).getText().toString());
        assertEquals(R.drawable.pause_icon, imageOf(shown.findViewById(R.id.btn_play_pause)));
        // All four buttons' intents resolve to MyService.
        for (int id : new int[] {R.id.btn_play_pause, R.id.btn_forward, R.id.btn_rewind, R.id.btn_close}) {
            shown.findViewById(id).performClick();
            assertEquals(MyService.class.getName(),
                    app.getPackageManager().resolveService(sent.get(id), 0).serviceInfo.name);
        }

        Intent forward = sent.get(R.id.btn_forward);
        // Delivering the forward intent to onStartCommand moves playback to song 1, as a tap on
        // the notification would.
        service.onStartCommand(forward, 0, 1);
        assertEquals(title(1), main.songNameText.getText().toString());
    }

    @Test
    public void notificationActionsToggleRewindAndClose() throws Exception {
        launch();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // MusicBox_TOGGLE_PLAY pauses playback, and the notification's play button then shows
        // astronaut_left.
        service.onStartCommand(new Intent("MusicBox_TOGGLE_PLAY"), 0, 1);
        assertFalse(service.mediaPlayer.isPlaying());
        AppRun.await(() -> imageOf(shadowOf(manager).getNotification(834).contentView
                .apply(app, new FrameLayout(app)).findViewById(R.id.btn_play_pause)) == R.drawable.astronaut_left, 5000);
        service.onStartCommand(new Intent("MusicBox_TOGGLE_PLAY"), 0, 1);
        assertTrue(service.mediaPlayer.isPlaying());

        // Rewind from song 0 wraps to song 32, the last one.
        service.onStartCommand(new Intent("MusicBox_REWIND"), 0, 1);
        assertEquals(title(32), main.songNameText.getText().toString());

        // Close stops playback and the foreground state, unbinds the connector and clears its
        // service, so a later play tap starts no music.
        service.onStartCommand(new Intent("MusicBox_CLOSE"), 0, 1);
        assertFalse(service.mediaPlayer.isPlaying());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertFalse(AudioApplication.instance.serviceConnector.bound);
        assertEquals(null, AudioApplication.instance.serviceConnector.service);
        tap(main.playBtn);
        assertFalse(AudioApplication.instance.serviceConnector.isMusicPlaying());
    }

    @Test
    public void debouncedTapBlocksOtherTapsUntilReset() {
        launch();
        // Three clicks without idling: only the first, on listBtn, takes effect. The play tap and
        // the second list tap are dropped, so the list stays open and music keeps playing.
        main.listBtn.performClick();
        main.playBtn.performClick();
        main.listBtn.performClick();
        assertEquals(View.VISIBLE, main.mainListView.getVisibility());
        assertTrue(service.mediaPlayer.isPlaying());
        // idle(0) runs the debounce reset, after which listBtn responds again.
        idle(0);
        tap(main.listBtn);
        assertEquals(View.GONE, main.mainListView.getVisibility());
    }

    @Test
    public void serviceBuildsTheResourceUriOfTheSongItPlays() {
        launch();
        tap(main.findViewById(R.id.nextPlayBtn));
        Context app = RuntimeEnvironment.getApplication();
        // After next, the service plays song 1 through an android.resource Uri built from the
        // package name and the raw id.
        Uri uri = Uri.parse("android.resource://com.ixvoro.code1979.musicbox/" + R.raw.mozartslullaby);
        assertEquals(uri, service.currentUri);
        assertEquals(DataSource.toDataSource(app, uri), shadowOf(service.mediaPlayer).getDataSource());
    }
}
