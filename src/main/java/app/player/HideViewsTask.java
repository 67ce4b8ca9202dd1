/*
 * Runnable that sets both of the activity's timer text views to GONE in one step, so they
 * disappear together and give up their layout space.
 */
package app.player;

import android.view.View;

import com.ixvoro.code1979.musicbox.MainActivity;

public class HideViewsTask implements Runnable {

    public final MainActivity activity;

    public HideViewsTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timerText.setVisibility(View.GONE);
        activity.invaderTimerText.setVisibility(View.GONE);
    }
}
