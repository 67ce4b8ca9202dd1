/*
 * Restarts the game clock on the activity: it clears gameTickThread, sets soundEnabled, and
 * schedules a new GameTickTask on a new Timer. The task is published through the static
 * MainActivity.randomTimerTask, and the Timer through activity.gameTimer.
 */
package app.player;

import com.ixvoro.code1979.musicbox.MainActivity;

import java.util.Timer;

/**
 * Posted 2000 ms after the game starts (MainActivity) and after each hit (BombTouchListener).
 */
public final class GameTimerStarter implements Runnable {

    public final MainActivity activity;

    @Override
    public final void run() {
        // Clearing the reference makes the next tick start a new GameTickThread instead of
        // messaging the old one.
        activity.gameTickThread = null;

        activity.soundEnabled = true;

        MainActivity.randomTimerTask = new GameTickTask(activity);
        activity.gameTimer = new Timer();
        // The first tick runs immediately, then one runs every 4500 ms.
        activity.gameTimer.schedule(MainActivity.randomTimerTask, 0L, 4500L);
    }

    public GameTimerStarter(MainActivity activity) {
        this.activity = activity;
    }
}
