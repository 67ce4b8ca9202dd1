/*
 * Runnable that sets the activity's game-over view to GONE, which also removes it from the layout.
 */
package app.player;

import android.view.View;

import com.ixvoro.code1979.musicbox.MainActivity;

public class HideOverlayTask implements Runnable {

    public final MainActivity activity;

    public HideOverlayTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.gameOverView.setVisibility(View.GONE);
    }
}
