package app.player;

import com.ixvoro.code1979.musicbox.MainActivity;

import java.util.Timer;

/**
 * Posted by BombTouchListener 2000 ms after a hit. Its body is the same as GameTimerStarter.
 */
public final class GameTimerRestarter implements Runnable {

    public final MainActivity activity;

    @Override
    public final void run() {
        // Dropping the interrupted thread lets GameTickTask create a new one on its first
        // tick.
        activity.gameTickThread = null;

        activity.soundEnabled = true;

        MainActivity.randomTimerTask = new GameTickTask(activity);
        activity.gameTimer = new Timer();
        activity.gameTimer.schedule(MainActivity.randomTimerTask, 0L, 4500L);
    }

    public GameTimerRestarter(MainActivity activity) {
        this.activity = activity;
    }
}
