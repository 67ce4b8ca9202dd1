/*
 * Bound service that owns a MediaPlayer and plays raw resources from SongList in list or shuffled
 * order. A track change resets the player, builds an android.resource URI from the entry's resId
 * and calls prepareAndPlay, whose async preparation ends in onPrepared starting playback and
 * broadcasting PREPARED. A 100 ms Handler loop writes the position to seekBar and timeText, which
 * clients must assign before preparation completes. State changes are broadcast and followed by a
 * new notification task, and shutdown tears down the notification, the binding and the service.
 */
package com.ixvoro.code1979.musicbox;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import app.player.MyServiceConnector;
import app.player.NotificationHelper;
import app.player.SongList;
import app.player.Track;
import app.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

public class MyService extends Service {
    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    public TextView timeText;
    /**
     * randomPlaylist is never assigned in this class; playNext and playPrevious switch playlist to
     * it in shuffle mode.
     */
    public ArrayList<Track> playlist, randomPlaylist;
    public Handler handler;
    /**
     * Set true once a track is prepared and cleared only on error or destroy; pausing leaves it
     * true, so it gates resumePlayback rather than reflecting whether audio is sounding.
     */
    public boolean playing;
    public Uri currentUri;
    public NotificationHelper notifier;
    public int randomIndex = 0, currentIndex = 0;
    public boolean shuffle;

    public final IBinder binder = new PlaybackBinder();

    public class PlaybackBinder extends Binder {
        /**
         * Clients bound in the same process read this field to reach the service directly.
         */
        public final MyService service = MyService.this;
    }

    public void playNext() {
        // Resetting first returns the player to the idle state that setDataSource in
        // prepareAndPlay requires.
        resetPlayer();
        if (!shuffle){
            // Example with 4 tracks: currentIndex 3 wraps to 0; if checked0 is false and checked1
            // true, the loop bumps currentIndex to 1 and stops. Missing prefs count as checked.
            currentIndex = currentIndex+1 >= playlist.size() ? 0 : currentIndex+1;
            SharedPreferences prefs = getSharedPreferences("playerSetting", Context.MODE_PRIVATE);
            for (int i = currentIndex; i <= playlist.size(); i++){
                if (i == playlist.size()) i = 0;
                if (prefs.getBoolean("checked"+i, true)) break;
                else {
                    currentIndex = (currentIndex + 1) >= playlist.size() ? 0 : currentIndex + 1;
                }
            }
        }else{
            // Shuffle wraps at the end of randomPlaylist: with 5 entries, index 4 goes to 0.
            randomIndex = randomIndex < randomPlaylist.size() -1 ? randomIndex+1 : 0;
            currentIndex = randomIndex;
            // Pointing playlist at the shuffled list makes currentIndex select the same entry for
            // the URI and for prepareAndPlay's title and duration.
            playlist = randomPlaylist;
        }
        currentUri = Uri.parse(StringUtils.newBuilderFrom("android.resource://").append(getPackageName()).append("/").append(playlist.get(currentIndex).resId).toString());
        prepareAndPlay();
    }

    public void playOrResume() {
        // A null URI means no track is loaded yet or the CLOSE action cleared it, so the current
        // entry is loaded from scratch; otherwise the paused track continues.
        if (currentUri == null) {
            resetPlayer();
            currentUri = Uri.parse("android.resource://" + getPackageName() + "/" + playlist.get(currentIndex).resId);
            prepareAndPlay();
        } else {
            resumePlayback();
        }
    }

    /**
     * Precondition: the player is idle, because callers reset it, and currentUri is set. Returns
     * right after prepareAsync; playback begins in onPrepared, and an IOException only prints a
     * stack trace, leaving the player unstarted.
     */
    public final void prepareAndPlay() {
        ((MainActivity) MainActivity.appContext).songNameText.setText(playlist.get(currentIndex).title);
        ((MainActivity) MainActivity.appContext).lastTimeText.setText(playlist.get(currentIndex).duration);
        try {
            mediaPlayer.setDataSource(getApplicationContext(), currentUri);
            mediaPlayer.prepareAsync();
            // Removing before posting keeps a single update loop running instead of stacking a new
            // chain per track.
            handler.removeCallbacks(progressUpdater);
            handler.postDelayed(progressUpdater, 100);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playPrevious() {
        resetPlayer();
        if (!shuffle){
            SharedPreferences prefs = getSharedPreferences("playerSetting", Context.MODE_PRIVATE);
            // Wraps to the end before stepping back: with 5 tracks, index 0 becomes 5 then 4; the
            // loop then walks backward past unchecked tracks, jumping from -1 to the last index.
            currentIndex = currentIndex-1 < 0 ? playlist.size() : currentIndex;
            currentIndex = currentIndex-1;
            for (int i = currentIndex; i > -2; i--){
                if (i == -1) i = playlist.size()-1;
                if (prefs.getBoolean("checked"+i, true)) break;
                else {
                    currentIndex = (currentIndex - 1) < 0 ? playlist.size()-1 : currentIndex-1;
                }
            }
        }else{
            randomIndex = randomIndex > 0 ? randomIndex : randomPlaylist.size();
            randomIndex = randomIndex - 1;
            currentIndex = randomIndex;
            playlist = randomPlaylist;
        }
        currentUri = Uri.parse(StringUtils.newBuilderFrom("android.resource://").append(getPackageName()).append("/").append(playlist.get(currentIndex).resId).toString());
        prepareAndPlay();
    }

    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // For 125000 ms: 125 s / 60 gives 2 minutes, and 125000 % 60000 = 5000 ms gives 5 s,
            // shown as 02:05.
            int minutes = (mediaPlayer.getCurrentPosition() / 1000) / 60;
            int seconds = (mediaPlayer.getCurrentPosition() % 60000) / 1000;
            String currentTimeStr = String.format("%02d:%02d", minutes, seconds);
            timeText.setText(currentTimeStr);
            int progress = mediaPlayer.getCurrentPosition();
            seekBar.setProgress(progress);
            handler.postDelayed(this, 100);

            // Each tick installs this completion listener over the one set in onCreate, so once a
            // tick has run, a finished track starts over from the beginning when
            // MainActivity.repeatOn is set and advances otherwise.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (MainActivity.repeatOn) {
                        resumePlayback();
                    } else {
                        playNext();
                    }
                }
            });
        }
    };

    public void shutdown() {
        // Pauses first, only when a track has been prepared, so listeners get PLAY_STATE_CHANGED
        // before the teardown.
        pausePlayback();
        if (notifier != null) {
            notifier.foregroundStarted = false;
            if (notifier.updateTask != null) {
                notifier.updateTask.cancel(true);
                notifier.updateTask = null;
            }
            notifier.service.stopForeground(true);
        }
        Log.e("LOG", "stopService() : ");
        MyServiceConnector connector = AudioApplication.instance.serviceConnector;
        // Unbinds through the connector's own context and clears its fields so it no longer
        // reports a bound service.
        if ( connector.bound ) {
            connector.context.unbindService( connector.connection );
            connector.connection = null;
            connector.service = null;
            connector.bound = false;
        }
        stopSelf();
    }

    public final void refreshNotification() {
        if ( notifier != null ) {
            if ( notifier.updateTask != null ) {
                notifier.updateTask.cancel( true );
                notifier.updateTask = null;
            }
            // Replaces any pending update task with a new one built on the same helper.
            notifier.updateTask = notifier.new NotificationUpdateTask( notifier );
            notifier.updateTask.execute();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("LOG", "serviceOnCreate()");

        handler = new Handler();
        playlist = SongList.getInstance().songs;

        SharedPreferences prefs = getSharedPreferences("playerSetting", Context.MODE_PRIVATE);
        // Starts at the first track whose checked pref is not false; if every track is unchecked,
        // currentIndex stays 0.
        for (int z = 0; z<playlist.size(); z++){
            if (prefs.getBoolean("checked"+z, true)){
                currentIndex = z;
                break;
            }
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                playing = true;
                try {
                    // seekBar is assigned by a client; if it is still null here, the error is
                    // logged and the process is killed instead of starting playback.
                    seekBar.setMax(mp.getDuration());
                } catch (NullPointerException npe){
                    Log.e("LOG", "::::::::::::::::::     NullPointerException      :::::::::::::::");
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                mp.start();
                sendBroadcast(new Intent("PREPARED"));
                refreshNotification();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playNext();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playing = false;
                sendBroadcast(new Intent("PLAY_STATE_CHANGED"));
                refreshNotification();
                shutdown();

                // Returning true keeps MediaPlayer from also calling the completion listener, which
                // would start the next track on the service that shutdown stops.
                return true;
            }
        });
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
            }
        });
        notifier = new NotificationHelper(this);
    }

    public void pausePlayback() {
        if (playing) {
            mediaPlayer.pause();
            sendBroadcast(new Intent("PLAY_STATE_CHANGED"));
            refreshNotification();
        }
    }

    public void resumePlayback() {
        if (playing) {
            mediaPlayer.start();
            handler.removeCallbacks(progressUpdater);
            handler.postDelayed(progressUpdater, 100);
            sendBroadcast(new Intent("PLAY_STATE_CHANGED"));
            refreshNotification();
        }
    }

    public final void resetPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

//  ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~라이프사이클 코드~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    @Override
    public void onDestroy() {
        Log.e("LOG", "serviceOnDestroy()");
        playing = false;
        if (handler != null) {
            handler.removeMessages(0);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        ((MainActivity)MainActivity.appContext).finishAffinity();
        System.exit(0);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            // TOGGLE asks the player itself rather than the playing flag, since that flag stays
            // true while paused.
            if ("MusicBox_TOGGLE_PLAY".equals(action)) {
                if (mediaPlayer.isPlaying()) {
                    pausePlayback();
                } else {
                    resumePlayback();
                }
            } else if ("MusicBox_REWIND".equals(action)) {
                playPrevious();
            } else if ("MusicBox_FORWARD".equals(action)) {
                playNext();
            } else if ("MusicBox_CLOSE".equals(action)) {
                // Clearing the URI makes the next playOrResume load the current track again
                // instead of resuming.
                currentUri = null;
                shutdown(); // 서비스 종료
            }
        }
        return START_NOT_STICKY; // 시스템이 종료해도 자동 재시작 안 됨
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
