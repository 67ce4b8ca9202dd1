/*
 * Runs a music player's main screen. It controls a bound playback service and plays looping
 * ambient sounds alongside the music. It also runs a sleep countdown, a moving-target mini game,
 * and banner and full-screen ads. onCreate binds the views, starts ad loading, fills the playlist
 * from the shared SongList, wires the ambient toggles and volume bars, and restores the saved
 * heart icon, game mode and ad counter. A broadcast receiver sends play-state changes to
 * syncPlayback, which starts or pauses the ambient players to follow the music. The game is driven
 * by a Timer task plus GameHandler messages that move the target and remove hearts; stopGame and
 * onDestroy cancel those timers and callbacks.
 */
package com.ixvoro.code1979.musicbox;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.player.BombTouchListener;
import app.player.GameTickTask;
import app.player.GameTimerStarter;
import app.player.HideOverlayTask;
import app.player.HideViewsTask;
import app.player.LayoutSizeListener;
import app.player.MyServiceConnector;
import app.player.PlaylistAdapter;
import app.player.PlaylistItemClickListener;
import app.player.SongItem;
import app.player.SongList;
import app.player.TimerSeekListener;
import app.player.Track;
import app.util.PlayerSettings;

import d.d.b.a.a.e;
import d.d.b.a.a.k;
import d.d.b.a.a.w.b.g1;
import d.d.b.a.a.x.a_2;
import d.d.b.a.g.a.at;
import d.d.b.a.g.a.dr;
import d.d.b.a.g.a.du;
import d.d.b.a.g.a.je0;
import d.d.b.a.g.a.jq;
import d.d.b.a.g.a.lu;
import d.d.b.a.g.a.q40;
import d.d.b.a.g.a.v40;
import d.d.b.a.g.a.ws;
import d.d.b.a.g.a.xs;
import d.d.b.a.g.a.ys;
import d.d.b.a.g.a.zs;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it keeps its value across activity instances and can be read without an activity
     * reference. Only the repeat button flips it here, and it is not written to preferences, so it
     * resets when the process restarts.
     */
    public static Boolean repeatOn = false;
    /**
     * Static slot for the GameTickTask that runs on gameTimer. stopGame, gameOnOffOnClick and
     * onDestroy each cancel it and set it back to null, so a non-null value means a game task may
     * still be scheduled.
     */
    public static TimerTask randomTimerTask;
    /**
     * Set to this activity at the start of onCreate. Every PlayerSettings read and write and the
     * "playerSetting" preferences lookup in this class go through it, so none of them may run
     * before onCreate.
     */
    public static Context appContext;
    /**
     * Mirrors the "gameChecked" preference: onCreate sets it from that flag, and gameOnOffOnClick
     * sets it and then saves it back.
     */
    public boolean gameRunning;
    public Animation twitsAnimation;
    /**
     * The same list object as songStore.songs. Index i here matches adapter row i and the
     * preference key "checked" + i, so all three must keep the same order.
     */
    public ArrayList<Track> songList;
    public PlaylistAdapter songAdapter;
    public boolean randomPlayOn;
    /**
     * Stays null until the full-screen ad load callback stores an object, and is reset to null
     * when that load fails. The lightBtn case checks it before use.
     */
    public a_2 interstitialAd;
    public d.d.b.a.a.h adView;
    @BindView
    public ImageView earthView;
    @BindView
    public TextView scoreText;
    @BindView
    public ListView mainListView;
    @BindView
    public ImageView heartView;
    @BindView
    public ImageButton randomPlay;
    @BindView
    public ImageView musicBoxBackground;
    @BindView
    public ImageView playBtn;
    @BindView
    public RelativeLayout gameMoveLayout;
    @BindView
    public Button lightBtn;
    @BindView
    public ImageView gameMoveImg;
    @BindView
    public ImageView invaderClock;
    @BindView
    public ImageView rocketOff;
    @BindView
    public ImageButton listBtn;
    @BindView
    public ImageButton gameModeOn;
    @BindView
    public ImageView invadersOne;
    @BindView
    public ImageView adTimerOn;
    @BindView
    public ImageView adTimerOff;
    @BindView
    public TextView scoreCount;
    @BindView
    public SeekBar timerSeekBar;
    @BindView
    public ImageView humanHeart;
    @BindView
    public TextView timerTextView;
    @BindView
    public LinearLayout scoreLayout;
    /**
     * Interrupted by stopGame and onDestroy. Its own loop also reads this field to decide when to
     * stop, so the field must point at the running thread.
     */
    public GameTickThread gameTickThread;
    /**
     * Launch counter mirrored from the "adCount" preference. 0 means the banner and lightBtn are
     * shown. Values 1 to 3 move up one per launch. A stored 4 is read back as 0; see the trace in
     * onCreate.
     */
    public int adCount;
    public CountDownTimer countDownTimer;
    public boolean bellOn;
    public boolean snowOn;
    public MediaPlayer bellPlayer;
    public MediaPlayer snowPlayer;
    public ImageView snowButton;
    public LinearLayout christmasBgmLayout;
    public SeekBar christmasVolumeBar;
    public LinearLayout snowBgmLayout;
    public SeekBar snowVolumeBar;
    /**
     * Sound ids returned by soundPool.load in onCreate. They are used with soundPool.play and
     * become invalid once onDestroy releases the pool.
     */
    public int explosionSoundId;
    public int monsterSoundId;
    /**
     * Set to true each time GameHandler shows the target on a message with what 0.
     */
    public boolean gameMoveVisible;
    public LinearLayout stormBgmLayout;
    public SeekBar stormVolumeBar;
    public MediaPlayer stormPlayer;
    public Drawable repeatDrawable;
    public LinearLayout jungleBgmLayout;
    public SeekBar jungleVolumeBar;
    public MediaPlayer junglePlayer;
    /**
     * Left and top margins, in pixels, given to gameMoveLayout on each game tick. Each is drawn
     * from 1 up to the matching bound minus the target's size.
     */
    public int gameMoveX = 0;
    public int gameMoveY = 0;
    /**
     * Bounds for the random target position. Both start at 0, and GameHandler needs gameWidth
     * above 65 and gameHeight above 71 before a move can succeed.
     */
    public int gameWidth = 0;
    public int gameHeight = 0;
    /**
     * Flipped on every game tick, so the target swaps between the two images of its pair each
     * move.
     */
    public boolean gameMoveFlip;
    public Timer gameTimer;
    /**
     * Chooses the sprite pair in GameHandler. Values 1 to 9 each have their own pair; any other
     * value, including the starting 0, gets the default invader pair.
     */
    public int gameMoveType = 0;
    public Random random = new Random();
    public LinearLayout heartLayout;
    public ImageView gameOverView;
    public LinearLayout timerTextBox;
    public boolean musicPlaying;
    public SoundPool soundPool;
    public boolean soundEnabled = true;
    /**
     * Each step adds 600 seconds to the timer progress when the timer is switched on, and stopGame
     * reports it as 10 minutes per step, for example 3 steps shows "+30 min".
     */
    public int timerStep = 0;
    public Button gameModeOffButton;
    public TextView gameModeText;
    public TextView invaderTimerText;
    /**
     * Four Handlers created with the no-argument constructor, so each posts to the thread that
     * builds the activity. They are kept apart so that clearing one group leaves the others alone.
     * delayHandler runs overlay hides and the banner re-show, hideHandler hides messages,
     * gameDelayHandler starts the game timer, and postHandler hides views shortly after launch.
     */
    public Handler delayHandler = new Handler();
    public Handler hideHandler = new Handler();
    public Handler gameDelayHandler = new Handler();
    public Handler postHandler = new Handler();
    public TextView timerText;
    public boolean timerOn = false;
    /**
     * Created in onCreate and holds only a weak reference to this activity. Game tick messages
     * (what 0) and hit messages (what 1) are handled on it.
     */
    public GameHandler gameHandler;
    /**
     * 36 drawables. onCreate picks one at random as the thumb of playSeekBar, so a different icon
     * may appear on each launch.
     */
    public int[] backgroundIcons = new int[]{
            R.drawable.paragliding, R.drawable.cloudy, R.drawable.balloons,
            R.drawable.pterodactyl, R.drawable.bats, R.drawable.seagulls,
            R.drawable.angel, R.drawable.witch, R.drawable.ufo, R.drawable.ghost,
            R.drawable.shape, R.drawable.shelter, R.drawable.comets, R.drawable.doodle,
            R.drawable.frog, R.drawable.bird, R.drawable.asteroid, R.drawable.ufo_beam,
            R.drawable.paper_plane, R.drawable.meteor, R.drawable.ice_meteor, R.drawable.ufo_flying,
            R.drawable.pacman_left, R.drawable.superman, R.drawable.deer_shape,
            R.drawable.space_satellite, R.drawable.transportation, R.drawable.sparrow,
            R.drawable.bird_osprey_shape, R.drawable.ghost_monster, R.drawable.cupid,
            R.drawable.astronaut_left, R.drawable.ufo_bar, R.drawable.fish,
            R.drawable.paragliding_two, R.drawable.asteroid_ice
    };
    public SongList songStore;
    public TextView songNameText;
    public TextView lastTimeText;
    public ImageView waterWaveButton;
    public ImageView christmasButton;
    public SeekBar playSeekBar;
    public TextView firstTimeText;
    public ImageView stormButton;
    public ImageView fireButton;
    public boolean fireOn;
    public LinearLayout fireBgmLayout;
    public MediaPlayer firePlayer;
    public SeekBar fireVolumeBar;
    public LinearLayout rainBgmLayout;
    public ImageView rainButton;
    public MediaPlayer rainPlayer;
    public SeekBar rainVolumeBar;
    public ImageView jungleButton;
    public ImageView seaButton;
    public ImageView waterButton;
    public boolean waterWaveOn;
    public MediaPlayer waterWavePlayer;
    public SeekBar waterWaveVolumeBar;
    public LinearLayout waterWaveBgmLayout;
    public LinearLayout seaBgmLayout;
    public boolean seaOn;
    public MediaPlayer seaPlayer;
    public SeekBar seaVolumeBar;
    public boolean rainOn;
    public ListView songListView;
    public MediaPlayer waterPlayer;
    public SeekBar waterVolumeBar;
    public LinearLayout waterBgmLayout;
    public boolean waterOn;
    public LinearLayout soundBoxLayout;
    /**
     * Set by the lightBtn case. Once true, the delayed task in stopGame no longer shows the banner
     * again, even if adCount is 0.
     */
    public boolean adHidden;
    /**
     * Either 0 or 1. It is loaded from the "heart" preference, chooses between the two heart
     * images, and is flipped by toggleHeart.
     */
    public int heartState;
    public FrameLayout adViewContainer;
    public boolean stormOn;
    public boolean jungleOn;

    /**
     * Registered in onCreate for the "PREPARED" and "PLAY_STATE_CHANGED" actions and unregistered
     * in onDestroy. Each broadcast re-syncs the play button and the ambient players with the
     * service state.
     */
    public BroadcastReceiver playStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            syncPlayback();
        }
    };

    /**
     * Static helper that takes the activity explicitly. Each ambient toggle calls it before
     * showing its own volume panel, so at most one of the nine panels stays visible.
     */
    public static void hideBgmLayouts(MainActivity activity) {
        activity.snowBgmLayout.setVisibility(View.GONE);
        activity.jungleBgmLayout.setVisibility(View.GONE);
        activity.fireBgmLayout.setVisibility(View.GONE);
        activity.seaBgmLayout.setVisibility(View.GONE);
        activity.rainBgmLayout.setVisibility(View.GONE);
        activity.christmasBgmLayout.setVisibility(View.GONE);
        activity.waterWaveBgmLayout.setVisibility(View.GONE);
        activity.stormBgmLayout.setVisibility(View.GONE);
        activity.waterBgmLayout.setVisibility(View.GONE);
    }


    /**
     * Reads the service's playing state and makes the UI and ambient sounds follow it. While music
     * plays, the pause icon is shown and only the ambient players whose flag is on are started.
     * When music stops, the play icon is shown and every ambient player that exists is paused,
     * whatever its flag. Because the flags are left unchanged, the right sounds come back on the
     * next play.
     */
    public void syncPlayback() {
        if (AudioApplication.instance.serviceConnector.isMusicPlaying()) {
            // musicPlaying is set only in this branch and is never cleared here. After music has
            // played once, every later non-playing sync pauses the ambient players again.
            musicPlaying = AudioApplication.instance.serviceConnector.isMusicPlaying();
            playBtn.setImageResource(R.drawable.pause);
            if (musicPlaying){
                // The flag check keeps sounds the user switched off from restarting. A player is
                // null until its toggle has been turned on once.
                if (rainPlayer != null && rainOn) {
                    rainPlayer.start();
                }
                if (firePlayer != null && fireOn) {
                    firePlayer.start();
                }
                if (junglePlayer != null && jungleOn) {
                    junglePlayer.start();
                }
                if (seaPlayer != null && seaOn) {
                    seaPlayer.start();
                }
                if (waterPlayer != null && waterOn) {
                    waterPlayer.start();
                }
                if (stormPlayer != null && stormOn) {
                    stormPlayer.start();
                }
                if (bellPlayer != null && bellOn) {
                    bellPlayer.start();
                }
                if (snowPlayer != null && snowOn) {
                    snowPlayer.start();
                }
                if (waterWavePlayer != null && waterWaveOn) {
                    waterWavePlayer.start();
                }

            }
        } else {
            playBtn.setImageResource(R.drawable.play);
            // Pausing happens only after musicPlaying has been set by an earlier playing sync. The
            // first sync after launch, with no music yet, therefore leaves any ambient players
            // alone.
            if (musicPlaying){
                if (rainPlayer != null)
                    rainPlayer.pause();
                if (firePlayer != null)
                    firePlayer.pause();
                if (junglePlayer != null)
                    junglePlayer.pause();
                if (seaPlayer != null)
                    seaPlayer.pause();
                if (waterPlayer != null) {
                    waterPlayer.pause();
                }
                if (stormPlayer != null) {
                    stormPlayer.pause();
                }
                if (bellPlayer != null) {
                    bellPlayer.pause();
                }
                if (snowPlayer != null) {
                    snowPlayer.pause();
                }
                if (waterWavePlayer != null) {
                    waterWavePlayer.pause();
                }

            }
        }
    }

    /**
     * One click handler for several views, chosen by view id. Ids not listed fall through to the
     * default case and do nothing.
     */
    @OnClick
    public void onClickListener(View view) {
        MyService myService;
        Animation animation;
        Animation animation2;
        int rand;
        switch (view.getId()) {
            case R.id.btn_heart_close:
                // Closing the sound box first restores the heart button and hides all nine volume
                // panels. It then plays the left slide and hides the box, so the panels do not
                // stay visible outside it.
                animation2 = AnimationUtils.loadAnimation(this, R.anim.anim_translate_left);
                humanHeart.setVisibility(View.VISIBLE);
                fireBgmLayout.setVisibility(View.GONE);
                jungleBgmLayout.setVisibility(View.GONE);
                rainBgmLayout.setVisibility(View.GONE);
                stormBgmLayout.setVisibility(View.GONE);
                christmasBgmLayout.setVisibility(View.GONE);
                seaBgmLayout.setVisibility(View.GONE);
                waterBgmLayout.setVisibility(View.GONE);
                snowBgmLayout.setVisibility(View.GONE);
                waterWaveBgmLayout.setVisibility(View.GONE);
                soundBoxLayout.startAnimation(animation2);
                soundBoxLayout.setVisibility(View.GONE);
                break;

            case R.id.human_heart:
                // The reverse of the close case: the sound box is shown before its right slide
                // starts, so the animation runs on a visible view, and the heart button is hidden.
                animation = AnimationUtils.loadAnimation(this, R.anim.anim_translate_right);
                soundBoxLayout.setVisibility(View.VISIBLE);
                soundBoxLayout.startAnimation(animation);
                humanHeart.setVisibility(View.GONE);
                break;

            case R.id.lightBtn:
                // interstitialAd is used only if the load callback in onCreate stored one;
                // otherwise the click is only logged.
                if (interstitialAd != null) {
                    interstitialAd.d(this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // Dismisses ads until the counter comes back around. Saving adCount 1 makes the
                // next launches count 2, 3, 4 and then reset to 0. adHidden blocks the banner
                // re-show that stopGame schedules.
                adViewContainer.setVisibility(View.GONE);
                PlayerSettings.saveInt(MainActivity.appContext, "adCount" , 1);
                lightBtn.setVisibility(View.GONE);
                adHidden = true;
                break;

            case R.id.listBtn:
                // The selected state of listBtn acts as the toggle, and the playlist visibility
                // follows it.
                listBtn.setSelected(!listBtn.isSelected());
                if (listBtn.isSelected()) {
                    mainListView.setVisibility(View.VISIBLE);
                } else {
                    mainListView.setVisibility(View.GONE);
                }
                break;

            // Every service action below checks that the connector already holds a service. A
            // click made before the connection exists is ignored.
            case R.id.nextPlayBtn:
                myService = AudioApplication.instance.serviceConnector.service;
                if (myService != null) {
                    myService.playNext();
                }
                break;

            case R.id.randomPlay:
                // Plays the monster sound once at full left and right volume, with priority 0, no
                // loop and normal rate.
                soundPool.play(monsterSoundId, 1, 1, 0, 0, 1);
                randomPlayOn = true;
                songList = songStore.songs;
                ArrayList<Track> randomList = new ArrayList<>();
                // Collects only the tracks whose "checked" + i flag is set. For example, with
                // tracks 0, 2 and 5 checked, the shuffled list holds those three tracks in random
                // order. With nothing checked it is empty.
                for (int i = 0; i < songList.size(); i++) {
                    if (PlayerSettings.readBoolean(MainActivity.appContext, "checked" + i)) {
                        randomList.add(songList.get(i));
                    }
                }
                Collections.shuffle(randomList);
                myService = AudioApplication.instance.serviceConnector.service;
                if (myService != null) {
                    // The service receives the shuffled list, the shuffle flag and a start index
                    // of 0 before playNext is called. playNext therefore works from this new list.
                    myService.randomPlaylist = randomList;
                    myService.shuffle = randomPlayOn;
                    myService.randomIndex = 0;
                }
                // The spinning icon runs only when there is more than one track to shuffle; with
                // zero or one track any running spin is cleared.
                if (randomList.size() > 1) {
                    animation = AnimationUtils.loadAnimation(this, R.anim.ani_rotate);
                    randomPlay.startAnimation(animation);
                } else {
                    randomPlay.clearAnimation();
                }
                // The service is read again and playNext is called. With a service present the
                // method returns at once; otherwise the break leaves the switch, with the same
                // result.
                myService = AudioApplication.instance.serviceConnector.service;
                if (myService != null) {
                    myService.playNext();
                    return;
                }
                break;

            case R.id.playBtn:
                // Toggles playback from the service's current state: pause when playing, otherwise
                // play or resume. The icon itself is updated later by syncPlayback through the
                // broadcast.
                MyServiceConnector serviceConnector = AudioApplication.instance.serviceConnector;
                boolean isPlaying = serviceConnector.isMusicPlaying();
                myService = serviceConnector.service;
                if (isPlaying) {
                    myService.pausePlayback();
                } else if (myService != null) {
                    myService.playOrResume();
                }
                break;

            case R.id.rewindPlayBtn:
                myService = AudioApplication.instance.serviceConnector.service;
                if (myService != null) {
                    myService.playPrevious();
                }
                break;

            case R.id.timerLayout:
                // Every timer tap also flips the heart icon and saves it, through toggleHeart.
                toggleHeart();

                // Math.random() is below 1, so rand is 0 or 1 and chooses between two images for
                // the new state.
                rand = (int)(Math.random() * 2);
                invaderTimerText.setVisibility(View.VISIBLE);
                // Pending message hides and the running countdown are cleared before the switch.
                // Without this, an old countdown could still finish the activity after the timer
                // was turned off, or a second countdown could start.
                if (hideHandler != null)
                    hideHandler.removeCallbacksAndMessages(null);
                if (countDownTimer != null)
                    countDownTimer.cancel();
                if (timerOn) {
                    timerOn = false;
                    invaderClock.setVisibility(View.GONE);
                    adTimerOn.setVisibility(View.GONE);

                    if (rand == 1) {
                        adTimerOff.setVisibility(View.VISIBLE);
                    } else {
                        rocketOff.setVisibility(View.VISIBLE);
                    }
                    // Off state: the star thumb and the off text are shown, and the earth image is
                    // reset from the mars image the countdown may have set.
                    invaderTimerText.setText(R.string.textOff);
                    timerSeekBar.setThumb(getResources().getDrawable(R.drawable.star_bar));
                    earthView.setVisibility(View.GONE);
                    earthView.setImageResource(R.drawable.earth);
                    timerTextView.setVisibility(View.GONE);
                } else {
                    adTimerOff.setVisibility(View.GONE);
                    rocketOff.setVisibility(View.GONE);

                    if (rand == 1) {
                        adTimerOn.setVisibility(View.GONE);
                        invaderClock.setVisibility(View.VISIBLE);
                    } else {
                        invaderClock.setVisibility(View.GONE);
                        adTimerOn.setVisibility(View.VISIBLE);
                    }
                    invaderTimerText.setText(R.string.textOn);
                    // Asks for 3600 seconds plus 600 per timerStep. With the maximum of 3600 set
                    // in onCreate the bar clamps this to 3600, so startCountdown reads 3600 and
                    // counts down one hour.
                    timerSeekBar.setProgress(3600 + (10 * 60 * timerStep));
                    timerOn = true;
                    // startCountdown reads the progress just set, so setProgress must come before
                    // it.
                    startCountdown();
                    timerSeekBar.setThumb(getResources().getDrawable(R.drawable.comet_img_bar_y));
                    earthView.setVisibility(View.VISIBLE);
                    timerTextView.setVisibility(View.VISIBLE);
                }
                // Queues the 2-second hide of invaderTimerText and gameModeText that follows both
                // branches.
                hideMessagesLater();
                break;

            case R.id.repeat:
                toggleHeart();
                // The repeat flag is shown through the icon's alpha: 100 when off and 255 when on.
                // onCreate starts the drawable at 100 to match the off default.
                if (repeatOn) {
                    repeatOn = false;
                    repeatDrawable.setAlpha(100);
                } else {
                    repeatOn = true;
                    repeatDrawable.setAlpha(255);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sets up the whole screen in one pass. It fixes portrait, inflates the layout, binds views,
     * installs the crash handler, starts ad loading, builds the playlist, wires the ambient
     * sounds, restores saved state, and finally syncs with the playback service. Any field used by
     * a listener must be assigned earlier in this method than any event that can trigger that
     * listener.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main);
        View decorView = getWindow().getDecorView();
        // Binds the @BindView fields by invoking the generated binding constructor through
        // reflection with this activity and the decor view. setContentView must already have run
        // so that the views exist.
        Constructor constructor = ButterKnife.findBindingConstructorForClass(getClass());
        if (constructor != null) {
            try {
                constructor.newInstance(this, decorView);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Unable to invoke " + constructor, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Unable to invoke " + constructor, e);
            } catch (InvocationTargetException e) {
                // Unwraps the real exception thrown inside the binding constructor. Runtime
                // exceptions and Errors are rethrown as they are; any other cause is wrapped.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Unable to create binding instance.", cause);
            }
        }
        try {
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        d.d.b.a.a.v.c_2 initListener = new d.d.b.a.a.v.c_2() {
            @Override
            public void a(d.d.b.a.a.v.b_2 initializationStatus) {
            }
        };
        at adsSettings = at.a();
        // Under a lock on adsSettings.b, one of three branches runs. If d_4 is already set, the
        // listener is only added to the list. If e is set, c() is called. Otherwise d_4 is set
        // first and the setup calls follow, so a later call takes the first branch.
        synchronized (adsSettings.b) {
            if (adsSettings.d_4) {
                at.a().a.add(initListener);
            } else if (adsSettings.e) {
                adsSettings.c();
            } else {
                adsSettings.d_4 = true;
                at.a().a.add(initListener);
                try {
                    if (q40.b == null) {
                        q40.b = new q40();
                    }
                    q40.b.a(this, null);
                    adsSettings.d(this);
                    adsSettings.c.u0(new zs(adsSettings));
                    adsSettings.c.U0(new v40());
                    adsSettings.c.b();
                    adsSettings.c.e2(null, new d.d.b.a.e.b_2<>(null));
                    lu.a(this);
                    du<Boolean> initFlag = lu.i3;
                    if (!jq.d.c.a(initFlag).booleanValue() && !adsSettings.b().endsWith("0")) {
                        g1.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettings.g = new ys(adsSettings);
                        je0.b.post(new xs(adsSettings, initListener));
                    }
                } catch (RemoteException e) {
                    g1.j("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Installed before the rest of setup, so an uncaught exception on any thread from here on
        // ends the process through CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        // Must be set before the first PlayerSettings call below, because all of those read this
        // static context.
        MainActivity.appContext = this;

        gameHandler = new GameHandler(this);
        Glide.with(this).load(R.drawable.night_move).into(musicBoxBackground);

        adViewContainer = findViewById(R.id.ad_view_container);

        // The banner view is added to its container before its size and request are set; sizing
        // follows from the screen measurements below.
        adView = new d.d.b.a.a.h(this);
        adView.setAdUnitId(getString(R.string.adID));
        adViewContainer.addView(adView);

        e adRequest = new e(new e.a_2());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts the screen width from pixels to density-independent units. For example, 1080
        // pixels at density 2.625 gives an adWidth of 411.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int)(widthPixels / density);

        // anchored adaptive banner height, bounded by 15% of the screen height
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        // Screen height in density-independent units, rounded, or -1 when resources, metrics or
        // configuration are missing. The -1 case takes the preset size field q instead of a
        // computed one.
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }
        d.d.b.a.a.f adSize;
        if (screenHeight == -1) {
            adSize = d.d.b.a.a.f.q;
        } else {
            // Worked case: adWidth 411 and screenHeight 820. The limit is min(90, round(123)) =
            // 90. 411 takes the last branch, round(411 / 320 * 50) = 64. The final height is
            // max(min(64, 90), 50) = 64.
            int heightLimit = Math.min(90, Math.round(screenHeight * 0.15F));
            int adHeight;
            // Wide screens scale from a 728-by-90 shape: adWidth 700 gives round(86.5) = 87. The
            // two fixed steps, 81 and 68, cover the width ranges between the scaled branches.
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The height is capped by the 15 percent screen limit and then raised to at least 50.
            // On a short screen the 50 floor wins even when 15 percent is smaller.
            adSize = new d.d.b.a.a.f(adWidth, Math.max(Math.min(adHeight, heightLimit), 50));
        }
        adSize.d_4 = true;
        adView.setAdSize(adSize);
        adView.a(adRequest);

        e adRequest2 = new e(new e.a_2());
        // Loads the full-screen ad without blocking. The failure callback clears interstitialAd
        // and the success callback casts and stores it, so the field reflects only the latest
        // result.
        a_2.a(getApplicationContext(), getString(R.string.ad_full_screen), adRequest2,
                new d.d.b.a.a.x.b_2() {
                    @Override
                    public void a(k adError) {
                        MainActivity.this.interstitialAd = null;
                    }

                    @Override
                    public void b(Object ad) {
                        a_2 interstitialAd = (a_2)ad;
                        MainActivity.this.interstitialAd = interstitialAd;
                    }
                });

        // The adapter is filled from the shared song list below. That must finish before the list
        // view's click listener or the random-play button can read rows by index.
        songStore = SongList.getInstance();
        songList = songStore.songs;
        songAdapter = new PlaylistAdapter();

        songNameText = findViewById(R.id.songName);
        lastTimeText = findViewById(R.id.lastTime);

        soundBoxLayout = findViewById(R.id.sound_box);
        rainButton = findViewById(R.id.btn_rain);
        fireButton = findViewById(R.id.btn_fire);
        jungleButton = findViewById(R.id.btn_jungle);
        stormButton = findViewById(R.id.btn_storm);
        waterButton = findViewById(R.id.btn_water);
        seaButton = findViewById(R.id.btn_sea);
        christmasButton = findViewById(R.id.btn_christmas);
        snowButton = findViewById(R.id.btn_snow);
        waterWaveButton = findViewById(R.id.btn_water_wave);

        gameModeText = findViewById(R.id.gameModeText);
        gameModeOffButton = findViewById(R.id.gameModeOff);
        invaderTimerText = findViewById(R.id.invaderTimerText);
        timerText = findViewById(R.id.txt_timer);
        timerTextBox = findViewById(R.id.timerTextBox);
        gameOverView = findViewById(R.id.gameOverView);

        rainVolumeBar = findViewById(R.id.seekBar_rainBgm);
        fireVolumeBar = findViewById(R.id.seekBar_fireBgm);
        jungleVolumeBar = findViewById(R.id.seekBar_jungleBgm);
        seaVolumeBar = findViewById(R.id.seekBar_seaBgm);
        waterVolumeBar = findViewById(R.id.seekBar_waterBgm);
        stormVolumeBar = findViewById(R.id.seekBar_stormBgm);
        snowVolumeBar = findViewById(R.id.seekBar_snowBgm);
        christmasVolumeBar = findViewById(R.id.seekBar_christmasBgm);
        waterWaveVolumeBar = findViewById(R.id.seekBar_waterWaveBgm);

        rainBgmLayout = findViewById(R.id.rainBgm);
        fireBgmLayout = findViewById(R.id.fireBgm);
        jungleBgmLayout = findViewById(R.id.jungleBgm);
        seaBgmLayout = findViewById(R.id.seaBgm);
        waterBgmLayout = findViewById(R.id.waterBgm);
        stormBgmLayout = findViewById(R.id.stormBgm);
        snowBgmLayout = findViewById(R.id.snowBgm);
        christmasBgmLayout = findViewById(R.id.christmasBgm);
        waterWaveBgmLayout = findViewById(R.id.waterWaveBgm);

        heartLayout = findViewById(R.id.heartLayout);

        playSeekBar = findViewById(R.id.playSeekBar);
        // The playback bar is display only; the user cannot drag it. The service updates it once
        // it is handed over below.
        playSeekBar.setEnabled(false);
        firstTimeText = findViewById(R.id.firstTime);

        ImageView repeatView = findViewById(R.id.repeat);
        repeatDrawable = repeatView.getDrawable();
        // Starts the repeat icon dimmed to match repeatOn's default of false.
        repeatDrawable.setAlpha(100);

        twitsAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_translate_twits);

        songListView = findViewById(R.id.mainListView);
        songListView.setItemsCanFocus(true);
        songListView.setAdapter(songAdapter);
        // Multiple choice mode lets several rows be checked at once. That matches the per-index
        // "checked" flags read by random play and by the song-name lookup.
        songListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        Glide.with(this).load(R.drawable.clock_timer).into(invaderClock);
        Glide.with(this).load(R.drawable.extra_timer).into(adTimerOn);
        Glide.with(this).load(R.drawable.fire_space).into(adTimerOff);
        Glide.with(this).load(R.drawable.rocket_off).into(rocketOff);
        Glide.with(this).load(R.drawable.invader_intro).into(gameModeOn);

        // One adapter row per track, holding only its title, in songList order, so row i and track
        // i refer to the same song.
        for (int i = 0; i < songList.size(); i++) {
            SongItem songItem = new SongItem();
            songItem.title = songList.get(i).title;
            songAdapter.items.add(songItem);
        }

        songListView.setOnItemClickListener(new PlaylistItemClickListener(this));

        // Chooses at random which off-state image starts visible. Half the time the rocket
        // replaces the default off image.
        int n = (int)(Math.random() * 2);
        if (n == 1) {
            adTimerOff.setVisibility(View.GONE);
            rocketOff.setVisibility(View.VISIBLE);
        }

        // Each ambient button toggles its activated state and uses it as the on/off flag. Turning
        // on creates the looping player the first time, at volume 0.5, and later reuses it. It
        // then starts the player, shows only this button's volume panel and plays the twitch
        // animation. Turning off pauses rather than releases the player, so it can resume.
        // onDestroy stops and releases every player.
        rainButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean activated = !view.isActivated();
                view.setActivated(activated);
                if (!view.isActivated()) {
                    rainButton.setImageResource(R.drawable.asmr_d_rain);
                    if (rainPlayer != null) {
                        rainPlayer.pause();
                        // The panel is hidden only when a player exists. A player exists once the
                        // button has been turned on, which is the only way its panel becomes
                        // visible.
                        rainBgmLayout.setVisibility(View.GONE);
                    }
                    rainOn = false;

                } else {
                    rainButton.setImageResource(R.drawable.asmr_a_rain);
                    if (rainPlayer == null) {
                        rainPlayer = MediaPlayer.create(MainActivity.this.getApplicationContext(), R.raw.rain);
                        rainPlayer.setVolume(0.5f, 0.5f);
                        rainPlayer.setLooping(true);
                    }
                    rainPlayer.start();

                    hideBgmLayouts(MainActivity.this);
                    rainBgmLayout.setVisibility(View.VISIBLE);
                    rainButton.startAnimation(twitsAnimation);
                    rainOn = true;
                }
            }
        });

        // Same toggle pattern as rain, using the fire clip and firePlayer, with fireOn as the
        // flag.
        fireButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean activated = !view.isActivated();
                view.setActivated(activated);
                if (!view.isActivated()) {
                    fireButton.setImageResource(R.drawable.asmr_d_fire);
                    if (firePlayer != null) {
                        firePlayer.pause();
                        fireBgmLayout.setVisibility(View.GONE);
                    }
                    fireOn = false;

                } else {
                    fireButton.setImageResource(R.drawable.asmr_active_fire);
                    if (firePlayer == null) {
                        firePlayer = MediaPlayer.create(MainActivity.this.getApplicationContext(), R.raw.fire);
                        firePlayer.setVolume(0.5f, 0.5f);
                        firePlayer.setLooping(true);
                    }
                    firePlayer.start();

                    hideBgmLayouts(MainActivity.this);
                    fireBgmLayout.setVisibility(View.VISIBLE);
                    fireButton.startAnimation(twitsAnimation);
                    fireOn = true;
                }

            }
        });

        // Same toggle pattern as rain, using the jungle clip and junglePlayer, with jungleOn as
        // the flag.
        jungleButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean activated = !view.isActivated();
                view.setActivated(activated);
                if (!view.isActivated()) {
                    jungleButton.setImageResource(R.drawable.asmr_d_jungle);
                    if (junglePlayer != null) {
                        junglePlayer.pause();
                        jungleBgmLayout.setVisibility(View.GONE);
                    }
                    jungleOn = false;

                } else {
                    jungleButton.setImageResource(R.drawable.asmr_a_jungle);
                    if (junglePlayer == null) {
                        junglePlayer = MediaPlayer.create(MainActivity.this.getApplicationContext(), R.raw.jungle);
                        junglePlayer.setVolume(0.5f, 0.5f);
                        junglePlayer.setLooping(true);
                    }
                    junglePlayer.start();

                    hideBgmLayouts(MainActivity.this);
                    jungleBgmLayout.setVisibility(View.VISIBLE);
                    jungleButton.startAnimation(twitsAnimation);
                    jungleOn = true;
                }
            }
        });

        // Same toggle pattern as rain, using the sea wave clip and seaPlayer, with seaOn as the
        // flag.
        seaButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean activated = !view.isActivated();
                view.setActivated(activated);
                if (!view.isActivated()) {
                    seaButton.setImageResource(R.drawable.sea_wave_off);
                    if (seaPlayer != null) {
                        seaPlayer.pause();
                        seaBgmLayout.setVisibility(View.GONE);
                    }
                    seaOn = false;

                } else {
                    seaButton.setImageResource(R.drawable.sea_wave_on);
                    if (seaPlayer == null) {
                        seaPlayer = MediaPlayer.create(MainActivity.this.getApplicationContext(), R.raw.sea_water_wave);
                        seaPlayer.setVolume(0.5f, 0.5f);
                        seaPlayer.setLooping(true);
                    }
                    seaPlayer.start();

                    hideBgmLayouts(MainActivity.this);
                    seaBgmLayout.setVisibility(View.VISIBLE);
                    seaButton.startAnimation(twitsAnimation);
                    seaOn = true;

                }
            }
        });

        // Same toggle pattern as rain, using the water drop clip and waterPlayer, with waterOn as
        // the flag.
        waterButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean activated = !view.isActivated();
                view.setActivated(activated);
                if (!view.isActivated()) {
                    waterButton.setImageResource(R.drawable.asmr_water_off);
                    if (waterPlayer != null) {
                        waterPlayer.pause();
                        waterBgmLayout.setVisibility(View.GONE);
                    }
                    waterOn = false;

                } else {
                    waterButton.setImageResource(R.drawable.asmr_water_on);
                    if (waterPlayer == null) {
                        waterPlayer = MediaPlayer.create(MainActivity.this.getApplicationContext(), R.raw.waterdrop);
                        waterPlayer.setVolume(0.5f, 0.5f);
                        waterPlayer.setLooping(true);
                    }
                    waterPlayer.start();

                    hideBgmLayouts(MainActivity.this);
                    waterBgmLayout.setVisibility(View.VISIBLE);
                    waterButton.startAnimation(twitsAnimation);
                    waterOn = true;
                }

            }
        });

        // Same toggle pattern as rain, using the storm clip and stormPlayer, with stormOn as the
        // flag.
        stormButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean activated = !view.isActivated();
                view.setActivated(activated);
                if (!view.isActivated()) {
                    stormButton.setImageResource(R.drawable.asmr_storm_off);
                    if (stormPlayer != null) {
                        stormPlayer.pause();
                        stormBgmLayout.setVisibility(View.GONE);
                    }
                    stormOn = false;

                } else {
                    stormButton.setImageResource(R.drawable.asmr_storm);
                    if (stormPlayer == null) {
                        stormPlayer = MediaPlayer.create(MainActivity.this.getApplicationContext(), R.raw.storm);
                        stormPlayer.setVolume(0.5f, 0.5f);
                        stormPlayer.setLooping(true);
                    }
                    stormPlayer.start();

                    hideBgmLayouts(MainActivity.this);
                    stormBgmLayout.setVisibility(View.VISIBLE);
                    stormButton.startAnimation(twitsAnimation);
                    stormOn = true;

                }
            }
        });

        // The Christmas button drives bellPlayer and the bell clip, with bellOn as the flag.
        // Otherwise it follows the rain pattern.
        christmasButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean activated = !view.isActivated();
                view.setActivated(activated);
                if (!view.isActivated()) {
                    christmasButton.setImageResource(R.drawable.christmas_off);
                    if (bellPlayer != null) {
                        bellPlayer.pause();
                        christmasBgmLayout.setVisibility(View.GONE);
                    }
                    bellOn = false;

                } else {
                    christmasButton.setImageResource(R.drawable.christmas);
                    if (bellPlayer == null) {
                        bellPlayer = MediaPlayer.create(MainActivity.this.getApplicationContext(), R.raw.bell);
                        bellPlayer.setVolume(0.5f, 0.5f);
                        bellPlayer.setLooping(true);
                    }
                    bellPlayer.start();

                    hideBgmLayouts(MainActivity.this);
                    christmasBgmLayout.setVisibility(View.VISIBLE);
                    christmasButton.startAnimation(twitsAnimation);
                    bellOn = true;

                }
            }
        });

        // Same toggle pattern as rain, using the snow clip and snowPlayer, with snowOn as the
        // flag.
        snowButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean activated = !view.isActivated();
                view.setActivated(activated);
                if (!view.isActivated()) {
                    snowButton.setImageResource(R.drawable.snow_off);
                    if (snowPlayer != null) {
                        snowPlayer.pause();
                        snowBgmLayout.setVisibility(View.GONE);
                    }
                    snowOn = false;

                } else {
                    snowButton.setImageResource(R.drawable.snow_on);
                    if (snowPlayer == null) {
                        snowPlayer = MediaPlayer.create(MainActivity.this.getApplicationContext(), R.raw.snow);
                        snowPlayer.setVolume(0.5f, 0.5f);
                        snowPlayer.setLooping(true);
                    }
                    snowPlayer.start();

                    hideBgmLayouts(MainActivity.this);
                    snowBgmLayout.setVisibility(View.VISIBLE);
                    snowButton.startAnimation(twitsAnimation);
                    snowOn = true;
                }
            }
        });

        // Same toggle pattern as rain, using the water wave clip and waterWavePlayer, with
        // waterWaveOn as the flag.
        waterWaveButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean activated = !view.isActivated();
                view.setActivated(activated);
                if (!view.isActivated()) {
                    waterWaveButton.setImageResource(R.drawable.wave_off);
                    if (waterWavePlayer != null) {
                        waterWavePlayer.pause();
                        waterWaveBgmLayout.setVisibility(View.GONE);
                    }
                    waterWaveOn = false;

                } else {
                    waterWaveButton.setImageResource(R.drawable.wave_on);
                    if (waterWavePlayer == null) {
                        waterWavePlayer = MediaPlayer.create(MainActivity.this.getApplicationContext(), R.raw.water_wave);
                        waterWavePlayer.setVolume(0.5f, 0.5f);
                        waterWavePlayer.setLooping(true);
                    }
                    waterWavePlayer.start();

                    hideBgmLayouts(MainActivity.this);
                    waterWaveBgmLayout.setVisibility(View.VISIBLE);
                    waterWaveButton.startAnimation(twitsAnimation);
                    waterWaveOn = true;

                }
            }
        });

        // Progress is divided by ten to get the player volume, so 5 gives 0.5, the same level set
        // when the player is created, and 10 gives full volume. The same applies to the eight bars
        // below. Each bar's panel is shown only after its toggle has created the player, so the
        // player exists by the time the bar can be dragged.
        rainVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int val, boolean b) {
                float progress = (float)val / 10f;
                rainPlayer.setVolume(progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        fireVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int val, boolean b) {
                float progress = (float)val / 10f;
                firePlayer.setVolume(progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        jungleVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int val, boolean b) {
                float progress = (float)val / 10f;
                junglePlayer.setVolume(progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seaVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int val, boolean b) {
                float progress = (float)val / 10f;
                seaPlayer.setVolume(progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        waterVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int val, boolean b) {
                float progress = (float)val / 10f;
                waterPlayer.setVolume(progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        stormVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int val, boolean b) {
                float progress = (float)val / 10f;
                stormPlayer.setVolume(progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        snowVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int val, boolean b) {
                float progress = (float)val / 10f;
                snowPlayer.setVolume(progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        waterWaveVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int val, boolean b) {
                float progress = (float)val / 10f;
                waterWavePlayer.setVolume(progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The Christmas volume bar sets bellPlayer, the player created by the Christmas button.
        christmasVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int val, boolean b) {
                float progress = (float)val / 10f;
                bellPlayer.setVolume(progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        scoreLayout.setVisibility(View.GONE);

        // Up to three sounds play at once on the music stream. The 0 is the source-quality
        // argument.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        // Both sounds load with priority 1. Their ids are kept for the random-play click and the
        // game.
        monsterSoundId = soundPool.load(this, R.raw.monster8, 1);
        explosionSoundId = soundPool.load(this, R.raw.explosion, 1);

        // Both actions lead to syncPlayback through playStateReceiver. onDestroy unregisters the
        // receiver.
        IntentFilter playStateFilter = new IntentFilter();
        playStateFilter.addAction("PREPARED");
        playStateFilter.addAction("PLAY_STATE_CHANGED");
        registerReceiver(playStateReceiver, playStateFilter);
        // Shows the title of the first checked track and stops at the first match. If no track is
        // checked, the text stays as inflated.
        for (int i = 0; i < songList.size(); i++) {
            if (PlayerSettings.readBoolean(MainActivity.appContext, "checked" + i)) {
                songNameText.setText(songList.get(i).title);
                break;
            }
        }

        // One index per entry of backgroundIcons.
        int i = (int)(Math.random() * backgroundIcons.length);

        // Picks the thumb icon from the random index above. Math.random() is below 1, so the index
        // stays within the 36 entries.
        playSeekBar.setThumb(getResources().getDrawable(backgroundIcons[i]));
        // The playback bar and time text are handed over only if the service is already connected
        // at this point.
        MyService myService = AudioApplication.instance.serviceConnector.service;
        if (myService != null) {
            myService.seekBar = playSeekBar;
            myService.timeText = firstTimeText;

        }

        ImageView star1 = findViewById(R.id.star_one);
        ImageView star2 = findViewById(R.id.star_two);
        ImageView star4 = findViewById(R.id.star_four);
        star1.setVisibility(View.VISIBLE);
        star2.setVisibility(View.VISIBLE);
        star4.setVisibility(View.VISIBLE);
        star1.startAnimation(AnimationUtils.loadAnimation(this, R.anim.ani_meteor));
        star2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.ani_two));
        star4.startAnimation(AnimationUtils.loadAnimation(this, R.anim.ani_four));

        // Registered on gameMoveLayout so that layout passes on that view reach LayoutSizeListener
        // with this activity.
        gameMoveLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this, gameMoveLayout));

        // "heart" is read here and written back through toggleHeart.
        SharedPreferences sharedPreferences = MainActivity.appContext.getSharedPreferences("playerSetting", Context.MODE_PRIVATE);
        // Restores the heart icon saved by toggleHeart: 0 shows one image and any other value
        // shows the other.
        heartState = sharedPreferences.getInt("heart", 0);
        if (heartState == 0) {
            Glide.with(this).load(R.drawable.hearts_b).into(heartView);
        } else {
            Glide.with(this).load(R.drawable.heart_s).into(heartView);
        }

        // Trace of the counter. After a lightBtn tap saves 1, the next launches store 2, 3 and
        // then 4. The launch that reads 4 treats it as 0 and shows the banner and button again
        // without saving. The stored value stays at 4, so they keep showing until lightBtn is
        // tapped again.
        adCount = sharedPreferences.getInt("adCount", 0);
        if (adCount >= 4) adCount = 0;
        if (adCount == 0) {
            lightBtn.setVisibility(View.VISIBLE);
        } else {
            lightBtn.setVisibility(View.GONE);
        }

        // Resumes game mode if it was on when last saved. The banner is hidden, the counter still
        // moves up when it is above 0, and two hearts are added as lives.
        if (PlayerSettings.readBoolean(MainActivity.appContext, "gameChecked")) {
            gameModeOffButton.setVisibility(View.GONE);
            gameModeOn.setVisibility(View.VISIBLE);
            gameRunning = true;
            adViewContainer.setVisibility(View.GONE);

            if (adCount != 0) {
                PlayerSettings.saveInt(MainActivity.appContext,  "adCount", ++adCount);
            }

            addHeartView();
            addHeartView();

            randomTimerTask = new GameTickTask(this);

            gameTimer = new Timer();

            // The game task runs right away and then every 4500 milliseconds on the Timer's own
            // thread until it is cancelled.
            gameTimer.schedule(randomTimerTask, 0, 4500);

        } else {
            gameModeOn.setVisibility(View.GONE);
            gameModeOffButton.setVisibility(View.VISIBLE);
            gameRunning = false;
            if (adCount == 0) {
                adViewContainer.setVisibility(View.VISIBLE);
            } else {
                PlayerSettings.saveInt(MainActivity.appContext,  "adCount", ++adCount);
            }

        }

        // After 4 seconds HideViewsTask runs with this activity. onDestroy clears postHandler, so
        // the task does not run after teardown.
        postHandler.postDelayed(new HideViewsTask(this), 4000);

        // The sleep timer range is 0 to 3600 seconds, one hour, and starts at 3000.
        // TimerSeekListener receives later changes.
        timerSeekBar.setMax(3600);
        timerSeekBar.setProgress(3000);
        timerSeekBar.setOnSeekBarChangeListener(new TimerSeekListener(this));

        // Brings the play icon and ambient players in line with the service before the first
        // broadcast arrives.
        syncPlayback();

        Glide.with(this).load(R.drawable.btn_red_heart).into(humanHeart);

        BombTouchListener moveListener = new BombTouchListener(this);
        gameMoveImg.setOnTouchListener(moveListener);
        // Starts music on launch if the service is connected and not already playing. The
        // resulting broadcast then runs syncPlayback again.
        if (!AudioApplication.instance.serviceConnector.isMusicPlaying()) {
            MyService service = AudioApplication.instance.serviceConnector.service;

            if (service != null) {
                service.playOrResume();
            }
        }

    }

    /**
     * Tears down everything onCreate and later clicks started. The order is: the ad manager call,
     * the receiver, service shutdown, game timers, then handler callbacks, the ambient players and
     * the SoundPool. Last, the tick thread is interrupted, so no queued work runs against released
     * objects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("LOG", "onDestroy");
        // The ad manager call is made only when adView.m holds a non-null i. A RemoteException is
        // logged and teardown continues.
        ws adViewDelegate = adView.m;
        try {
            dr adManager = adViewDelegate.i;
            if (adManager != null) {
                adManager.i();
            }
        } catch (RemoteException e) {
            g1.l("#007 Could not call remote method.", e);
        }
        unregisterReceiver(playStateReceiver);
        MyServiceConnector serviceConnector = AudioApplication.instance.serviceConnector;
        // The service is shut down only while the connector reports it is bound and holds a
        // service reference.
        if (serviceConnector.bound) {
            MyService myService = serviceConnector.service;
            if (myService != null)
                myService.shutdown();
        }

        if (randomTimerTask != null) {
            randomTimerTask.cancel();
            randomTimerTask = null;
        }

        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }

        if (gameDelayHandler != null)
            gameDelayHandler.removeCallbacksAndMessages(null);

        if (postHandler != null)
            postHandler.removeCallbacksAndMessages(null);

        // Each ambient player is stopped, released and set to null. Players never turned on are
        // still null and are skipped.
        if (rainPlayer != null) {
            rainPlayer.stop();
            rainPlayer.release();
            rainPlayer = null;
        }

        if (firePlayer != null) {
            firePlayer.stop();
            firePlayer.release();
            firePlayer = null;
        }

        if (junglePlayer != null) {
            junglePlayer.stop();
            junglePlayer.release();
            junglePlayer = null;
        }

        if (seaPlayer != null) {
            seaPlayer.stop();
            seaPlayer.release();
            seaPlayer = null;
        }

        if (waterPlayer != null) {
            waterPlayer.stop();
            waterPlayer.release();
            waterPlayer = null;
        }

        if (bellPlayer != null) {
            bellPlayer.stop();
            bellPlayer.release();
            bellPlayer = null;
        }

        if (stormPlayer != null) {
            stormPlayer.stop();
            stormPlayer.release();
            stormPlayer = null;
        }

        if (snowPlayer != null) {
            snowPlayer.stop();
            snowPlayer.release();
            snowPlayer = null;
        }

        if (waterWavePlayer != null) {
            waterWavePlayer.stop();
            waterWavePlayer.release();
            waterWavePlayer = null;
        }
        // After release, the sound ids from load can no longer be played.
        soundPool.release();

        // Clears both game message types and every other pending callback, so a queued tick cannot
        // touch views after destroy.
        if (gameHandler != null) {
            gameHandler.removeMessages(0);
            gameHandler.removeMessages(1);
            gameHandler.removeCallbacksAndMessages(null);
        }

        if (delayHandler != null) {
            delayHandler.removeMessages(0);
            delayHandler.removeCallbacksAndMessages(null);
        }

        if (hideHandler != null) {
            hideHandler.removeMessages(0);
            hideHandler.removeCallbacksAndMessages(null);
        }

        if (gameTickThread != null && gameTickThread.isAlive()) {
            gameTickThread.interrupt();
        }

        Log.e("LOG", "mainOnDestroy()");
    }

    /**
     * After the normal pause, the ad manager object is called in the same guarded way as in
     * onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        ws adViewDelegate = adView.m;
        try {
            dr adManager = adViewDelegate.i;
            if (adManager != null) {
                adManager.k();
            }
        } catch (RemoteException e) {
            g1.l("#007 Could not call remote method.", e);
        }
        Log.e("LOG", "onPause");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // If the service connection is gone when the activity comes back, every activity in the
        // task is closed and the process exits, instead of running without a service.
        if (AudioApplication.instance.serviceConnector.service == null) {
            finishAffinity();
            System.runFinalization();
            System.exit(0);
        }
        Log.e("LOG", "mainOnRestart");
    }

    @Override
    public void onStart() {
        super.onStart();
        MyServiceConnector serviceConnector = AudioApplication.instance.serviceConnector;
        // Binds again only when the connector reports it was bound. BIND_AUTO_CREATE creates the
        // service if it is not running, and the connector's own connection object receives the
        // callback.
        if (serviceConnector.bound) {
            Context context = serviceConnector.context;
            Intent intent = new Intent(context, MyService.class)
                    .setPackage(context.getPackageName());
            context.bindService(intent, serviceConnector.connection, Context.BIND_AUTO_CREATE);
        }
        Log.e("LOG", "mainOnStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("LOG", "mainOnStop");
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Adds one heart image as a game life. Game start adds two, and each what-1 message in
     * GameHandler removes the first one until none remain.
     */
    public final void addHeartView() {
        ImageView imageView = new ImageView(MainActivity.this.getApplicationContext());
        imageView.setImageResource(R.drawable.heart_score_border);
        heartLayout.addView(imageView);
    }

    /**
     * Switches game mode from the clicked button. gameModeOff starts a game and gameModeOn stops
     * it. Any other id returns early, before the preference is saved.
     */
    public void gameOnOffOnClick(View view) {
        int n = view.getId();
        if (n == R.id.gameModeOff) {
            // The "gameChecked" flag restored in onCreate saves gameRunning.
            gameRunning = true;
            // Starting a game cancels pending delayed work on delayHandler, including a banner
            // re-show from an earlier stopGame, and hides the banner now.
            if (delayHandler != null)
                delayHandler.removeCallbacksAndMessages(null);
            adViewContainer.setVisibility(View.GONE);

            if (gameTimer != null) {
                gameTimer = null;
            }

            if (randomTimerTask != null) {
                randomTimerTask.cancel();
                randomTimerTask = null;
            }

            // Clears any pending start, so repeated taps leave only one GameTimerStarter queued
            // two seconds out.
            if (gameDelayHandler != null)
                gameDelayHandler.removeCallbacksAndMessages(null);
            this.gameDelayHandler.postDelayed(new GameTimerStarter(this), 2000);
            scoreLayout.setVisibility(View.VISIBLE);
            // Hearts are added on each start. Stopping removes them all, so a new game always
            // begins with two.
            addHeartView();
            addHeartView();
            timerTextBox.setVisibility(View.GONE);
            gameModeOffButton.setVisibility(View.GONE);
            gameModeOn.setVisibility(View.VISIBLE);
            gameModeText.setText(R.string.gameOn);
            gameModeText.setVisibility(View.VISIBLE);
            hideMessagesLater();

        } else if (n == R.id.gameModeOn) {
            // Pending message hides are cleared before the off text is shown. The hearts are
            // cleared and stopGame cancels the game work.
            gameRunning = false;
            if (hideHandler != null)
                hideHandler.removeCallbacksAndMessages(null);
            heartLayout.removeAllViews();
            stopGame();
            gameModeOn.setVisibility(View.GONE);
            gameModeOffButton.setVisibility(View.VISIBLE);
            gameModeText.setText(R.string.gameOff);
            gameModeText.setVisibility(View.VISIBLE);
            hideMessagesLater();
        } else {
            return;
        }
        // Saves the new mode so that onCreate can restore the game on the next launch.
        PlayerSettings.saveBoolean(MainActivity.appContext, "gameChecked", gameRunning);
    }

    /**
     * Counts down the seconds currently on timerSeekBar, ticking once per second, and finishes the
     * activity when it reaches zero. The 100 extra milliseconds keep the first tick at the full
     * second count: 3600 seconds gives 3,600,100 ms, the first tick reads 3600 and shows "60 min".
     */
    public void startCountdown() {
        countDownTimer = (new CountDownTimer(timerSeekBar.getProgress() * 1000 + 100, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The long is cast to int before the division. For example, 299,400 ms gives 299
                // seconds and 4 minutes, which passes the check below and switches the image.
                int secondsTotal = (int) millisUntilFinished / 1000;
                int minutes = secondsTotal / 60;
                timerTextView.setText(minutes + " min");
                // Moving the bar back to the remaining seconds keeps it in step with the
                // countdown. It also means a later on-tap restart reads a fresh value set just
                // before it.
                timerSeekBar.setProgress(secondsTotal);
                // minutes is 4 or less once fewer than 300 seconds remain, so the last five
                // minutes show the mars image.
                if (minutes <= 4) {
                    earthView.setImageResource(R.drawable.planet_mars);
                }

            }

            @Override
            public void onFinish() {
                // When the countdown ends the whole activity is finished, which in turn runs
                // onDestroy's teardown.
                MainActivity.this.finish();
            }
        }).start();
    }

    /**
     * Sends a what-0 message to gameHandler every 900 milliseconds, so the target moves on the
     * main thread rather than on this one.
     */
    public class GameTickThread extends Thread {
        @Override
        public void run() {
            // The loop tests the outer gameTickThread field, not the current thread. It stops once
            // the thread stored there is interrupted.
            while (!gameTickThread.isInterrupted()) {
                try {
                    Thread.sleep(900);
                    Handler handler = gameHandler;
                    handler.sendMessage(Message.obtain(handler, 0));
                } catch (InterruptedException e) {
                    // Thread.sleep clears the interrupt flag when it throws, so the flag is set
                    // again to let the while condition end the loop.
                    gameTickThread.interrupt();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs game updates on the thread that created it. A what of 0 moves and redraws the target; a
     * what of 1 takes away one heart and ends the game when none are left.
     */
    public static class GameHandler extends Handler {
        /**
         * A weak reference, so pending messages do not keep a destroyed activity alive; messages
         * that arrive after it is collected are dropped.
         */
        public final WeakReference<MainActivity> activityRef;

        public GameHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        try {
                            activity.gameMoveImg.setVisibility(View.VISIBLE);
                            activity.gameMoveVisible = true;
                            // Random.nextInt needs a positive bound. While gameWidth is 65 or less
                            // or gameHeight is 71 or less, for example at the starting 0, it
                            // throws IllegalArgumentException. The catch below swallows it,
                            // leaving the target shown but not moved. With gameWidth 400, the left
                            // margin falls between 1 and 335.
                            activity.gameMoveX = activity.random.nextInt(activity.gameWidth - 65) + 1;
                            activity.gameMoveY = activity.random.nextInt(activity.gameHeight - 71) + 1;
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.gameMoveLayout.getLayoutParams();
                            params.leftMargin = activity.gameMoveX;
                            params.topMargin = activity.gameMoveY;
                            // The top padding is set from the game_top_size dimension on each
                            // move, before the new margins are applied.
                            activity.gameMoveLayout.setPadding(0, activity.getResources().getDimensionPixelSize(R.dimen.game_top_size), 0, 0);
                            activity.gameMoveLayout.setLayoutParams(params);
                            // Flipping first means that consecutive ticks show the two images of
                            // the current pair in turn.
                            activity.gameMoveFlip = !activity.gameMoveFlip;
                            switch (activity.gameMoveType) {
                                case 1:
                                    if (activity.gameMoveFlip) {
                                        activity.gameMoveImg.setImageResource(R.drawable.invaders_down);
                                        break;
                                    } else {
                                        activity.gameMoveImg.setImageResource(R.drawable.invader_up);
                                        break;
                                    }
                                case 2:
                                    if (activity.gameMoveFlip) {
                                        activity.gameMoveImg.setImageResource(R.drawable.ufo_left);
                                        break;
                                    } else {
                                        activity.gameMoveImg.setImageResource(R.drawable.ufo_right);
                                        break;
                                    }
                                case 3:
                                    if (activity.gameMoveFlip) {
                                        activity.gameMoveImg.setImageResource(R.drawable.ufo_beam);
                                        break;
                                    } else {
                                        activity.gameMoveImg.setImageResource(R.drawable.ufo_beam_up);
                                        break;
                                    }
                                case 4:
                                    if (activity.gameMoveFlip) {
                                        activity.gameMoveImg.setImageResource(R.drawable.ufo_s);
                                        break;
                                    } else {
                                        activity.gameMoveImg.setImageResource(R.drawable.ufo_m);
                                        break;
                                    }
                                case 5:
                                    if (activity.gameMoveFlip) {
                                        activity.gameMoveImg.setImageResource(R.drawable.space_invaders_1);
                                        break;
                                    } else {
                                        activity.gameMoveImg.setImageResource(R.drawable.space_invaders_2);
                                        break;
                                    }
                                case 6:
                                    if (activity.gameMoveFlip) {
                                        activity.gameMoveImg.setImageResource(R.drawable.pac_man_game_1);
                                        break;
                                    } else {
                                        activity.gameMoveImg.setImageResource(R.drawable.pacman_left);
                                        break;
                                    }
                                case 7:
                                    if (activity.gameMoveFlip) {
                                        activity.gameMoveImg.setImageResource(R.drawable.ufo_flying);
                                        break;
                                    } else {
                                        activity.gameMoveImg.setImageResource(R.drawable.ufo_flying_re);
                                        break;
                                    }
                                case 8:
                                    if (activity.gameMoveFlip) {
                                        activity.gameMoveImg.setImageResource(R.drawable.astronaut_left);
                                        break;
                                    } else {
                                        activity.gameMoveImg.setImageResource(R.drawable.astronaut_right);
                                        break;
                                    }
                                case 9:
                                    if (activity.gameMoveFlip) {
                                        activity.gameMoveImg.setImageResource(R.drawable.invader_right);
                                        break;
                                    } else {
                                        activity.gameMoveImg.setImageResource(R.drawable.invader_left);
                                        break;
                                    }
                                // The default pair uses the same two images as case 1 in the
                                // opposite order: invaders_down when the flip is false.
                                default:
                                    if (!activity.gameMoveFlip) {
                                        activity.gameMoveImg.setImageResource(R.drawable.invaders_down);
                                        break;
                                    } else {
                                        activity.gameMoveImg.setImageResource(R.drawable.invader_up);
                                        break;
                                    }
                            }

                        } catch (IllegalArgumentException e) {
                            // Only the IllegalArgumentException from a bad bound is caught; the
                            // rest of the move is skipped for that tick.
                            e.printStackTrace();
                        }
                        break;

                    case 1:
                        // A hit removes the first heart and shows the game-over overlay for one
                        // second through HideOverlayTask. Once no hearts are left, stopGame runs;
                        // with two hearts, the second hit ends the game.
                        if (activity.heartLayout.getChildCount() > 0) {
                            activity.heartLayout.removeViewAt(0);
                            activity.gameOverView.setVisibility(View.VISIBLE);
                            activity.delayHandler.postDelayed(
                                    new HideOverlayTask(activity), 1000);


                        }
                        if (activity.heartLayout.getChildCount() <= 0) {
                            activity.stopGame();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Stops all game work: the tick thread, the scheduled task, a pending start, the Timer and
     * queued game messages. It then hides the target and score and shows the earned minutes. After
     * 2 seconds it shows the banner again if it was not dismissed and the counter is 0.
     */
    public final void stopGame() {
        if (gameTickThread != null)
            gameTickThread.interrupt();

        if (randomTimerTask != null) {
            randomTimerTask.cancel();
            randomTimerTask = null;
        }

        if (gameDelayHandler != null)
            gameDelayHandler.removeCallbacksAndMessages(null);

        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }

        if (gameHandler != null) {
            gameHandler.removeMessages(0);
            gameHandler.removeMessages(1);
            gameHandler.removeCallbacksAndMessages(null);

        }

        gameMoveImg.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.GONE);

        // Earned time is shown only when timerStep is above 0. For example, timerStep 2 shows "+20
        // min".
        if (timerStep > 0) {
            timerTextBox.setVisibility(View.VISIBLE);
            scoreText.setVisibility(View.VISIBLE);
            scoreText.setText(String.format(Locale.getDefault(), "+%d min", 10 * timerStep));
        }

        // Runs on delayHandler, so starting a new game, which clears that handler, cancels this
        // banner re-show.
        this.delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!adHidden && adCount == 0)
                    adViewContainer.setVisibility(View.VISIBLE);

                invaderTimerText.setVisibility(View.GONE);

            }
        }, 2000);

    }

    /**
     * Hides the timer and game-mode messages after 2 seconds. Callers clear hideHandler first when
     * needed, so an older hide does not cut a new message short.
     */
    public final void hideMessagesLater() {
        hideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                invaderTimerText.setVisibility(View.GONE);
                gameModeText.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * Switches heartState between 0 and 1, loads the matching image and saves the value under
     * "heart" for onCreate to restore.
     */
    public final void toggleHeart() {
        if (heartState == 0) {
            heartState = 1;
            Glide.with(this).load(R.drawable.heart_s).into(heartView);
        }else{
            heartState = 0;
            Glide.with(this).load(R.drawable.hearts_b).into(heartView);
        }
        PlayerSettings.saveInt(MainActivity.appContext,  "heart", heartState);
    }

    /**
     * Installed as the default handler for uncaught exceptions in onCreate. It prints the stack
     * trace and then ends the process instead of showing the system crash dialog.
     */
    public class CrashHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            throwable.printStackTrace();
            // killProcess ends this process, so the System.exit call with status 10 after it is
            // reached only if the kill does not take effect first.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

}
