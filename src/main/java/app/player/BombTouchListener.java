/*
 * Handles a press on the game target. When the tick thread is alive, sound is on and the target is
 * showing, the press turns the target into a bomb and plays the explosion. It then raises
 * timerStep and widens the seek bar, and stops the current tick thread and timer until a delayed
 * restart. All of this state lives in public MainActivity fields, so the listener changes it
 * directly.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixvoro.code1979.musicbox.MainActivity;
import com.ixvoro.code1979.musicbox.R;

import java.util.Locale;

public final class BombTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every action other than ACTION_DOWN goes straight to return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // This cancel runs on every press, even when the checks below fail.
            MainActivity.randomTimerTask.cancel();

            if (activity.gameTickThread.isAlive() && activity.soundEnabled && activity.gameMoveVisible) {
                activity.gameMoveImg.setImageResource(R.drawable.bomb);
                activity.soundPool.play(activity.explosionSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                ++activity.timerStep;
                // The literal 0 after %d multiplies the shown value by ten, so timerStep 3 reads
                // "X 30 min".
                activity.scoreCount.setText(String.format(Locale.getDefault(), "X %d0 min", activity.timerStep));
                activity.gameMoveVisible = false;

                if (activity.timerStep == 1) {
                    activity.scoreLayout.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(R.drawable.space_invaders).into(activity.invadersOne);
                }

                // Each step adds 600 to the maximum: step 1 gives 4200 and step 2 gives 4800.
                activity.timerSeekBar.setMax(3600 + 600 * activity.timerStep);
                activity.soundEnabled = false;

                activity.gameTickThread.interrupt();

                activity.gameTimer.cancel();
                activity.gameTimer = null;

                // After 2000 ms, GameTimerStarter turns sound back on and schedules a new timer.
                activity.gameDelayHandler.postDelayed(new GameTimerStarter(activity), 2000L);
            }

            view.performClick();
        }

        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        return false;
    }

    public BombTouchListener(MainActivity activity) {
        this.activity = activity;
    }
}
