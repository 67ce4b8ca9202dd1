/*
 * Runnable that starts MainActivity from the intro screen and then finishes the intro activity, so
 * Back from the main screen does not return to it.
 */
package app.player;

import android.content.Intent;

import com.ixvoro.code1979.musicbox.IntroActivity;
import com.ixvoro.code1979.musicbox.MainActivity;

public final class IntroLauncher implements Runnable {

    public final IntroActivity activity;

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    public IntroLauncher(IntroActivity activity) {
        this.activity = activity;
    }
}
