/*
 * On each tick of the game timer, starts a fresh daemon GameTickThread when the activity holds
 * none, otherwise sends message 1 to the activity's gameHandler, and then draws a new
 * gameMoveType. Both fields are shared with MainActivity, and GameTimerStarter clears
 * gameTickThread before scheduling this task.
 */
package app.player;

import android.os.Handler;
import android.os.Message;

import com.ixvoro.code1979.musicbox.MainActivity;

import java.util.TimerTask;

public class GameTickTask extends TimerTask {

    public final MainActivity activity;

    public GameTickTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The first tick, and the first tick after the reference is cleared, start a new daemon
        // thread. Later ticks send message 1 to gameHandler.
        if (activity.gameTickThread == null) {
            activity.gameTickThread = activity.new GameTickThread();
            activity.gameTickThread.setDaemon(true);
            activity.gameTickThread.start();
        } else {
            Handler handler = activity.gameHandler;
            // Message.obtain sets handler as the target, so sendMessage queues what=1 on that
            // handler's own looper.
            handler.sendMessage(Message.obtain(handler, 1));
        }

        // Math.random() * 9 lies in [0, 9) and truncates to 0..8, so the type is 1..9.
        activity.gameMoveType = (int) (Math.random() * 9) + 1;
    }
}
