/*
 * Handles the sleep-timer seek bar. When a drag is released, it flips activity.timerOn and swaps
 * the activity's images, text, thumb and earth view to match the new state. Both directions first
 * cancel any running countDownTimer and any work still queued on hideHandler. Switching on calls
 * startCountdown only after timerOn is already true. Both branches end with hideMessagesLater. All
 * state read and written lives on the MainActivity passed in.
 */
package app.player;

import android.view.View;
import android.widget.SeekBar;

import com.ixvoro.code1979.musicbox.MainActivity;
import com.ixvoro.code1979.musicbox.R;

public class TimerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MainActivity activity;

    public TimerSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Only the release of a drag does anything. Each release switches timerOn between on and off.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Set visible before the branch, so the on or off text written below is shown in either
        // direction.
        activity.invaderTimerText.setVisibility(View.VISIBLE);

        // Drops whatever an earlier release left queued before this release schedules its own
        // hideMessagesLater.
        if (activity.hideHandler != null) {
            // A null token removes every pending callback and message on hideHandler.
            activity.hideHandler.removeCallbacksAndMessages(null);
        }

        // Any running countdown stops here; the on branch starts a new one through startCountdown.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }

        // 0 or 1 with equal odds; it picks which of two images is shown.
        int num = (int) (Math.random() * 2);

        // Turning off: hide both on-state images, show one off image and reset the earth image.
        if (activity.timerOn) {
            activity.timerOn = false;
            activity.adTimerOn.setVisibility(View.GONE);
            activity.invaderClock.setVisibility(View.GONE);

            if (num == 1) {
                activity.adTimerOff.setVisibility(View.VISIBLE);
            } else {
                activity.rocketOff.setVisibility(View.VISIBLE);
            }

            activity.invaderTimerText.setText(R.string.textOff);
            // The thumb is star_bar while off and comet_img_bar_y while on, so the bar itself
            // shows the state.
            activity.timerSeekBar.setThumb(activity.getResources().getDrawable(R.drawable.star_bar));
            activity.earthView.setVisibility(View.GONE);
            // Restores the plain earth drawable, since during a countdown the view can show
            // another planet (MainScreenTest sees planet_mars at 4 min).
            activity.earthView.setImageResource(R.drawable.earth);
            activity.timerTextView.setVisibility(View.GONE);
        } else {
            // Turning on: hide both off images, then show exactly one of the two on images.
            activity.adTimerOff.setVisibility(View.GONE);
            activity.rocketOff.setVisibility(View.GONE);

            if (num == 1) {
                activity.adTimerOn.setVisibility(View.GONE);
                activity.invaderClock.setVisibility(View.VISIBLE);
            } else {
                activity.invaderClock.setVisibility(View.GONE);
                activity.adTimerOn.setVisibility(View.VISIBLE);
            }

            activity.invaderTimerText.setText(R.string.textOn);
            activity.timerOn = true;
            // Called after timerOn is set to true and after the previous countDownTimer was
            // cancelled above, so only one countdown runs.
            activity.startCountdown();
            activity.timerSeekBar.setThumb(activity.getResources().getDrawable(R.drawable.comet_img_bar_y));
            activity.earthView.setVisibility(View.VISIBLE);
            activity.timerTextView.setVisibility(View.VISIBLE);
        }

        // Runs after both branches.
        activity.hideMessagesLater();
    }
}
