/*
 * Copies a layout's measured width and height into the activity's gameWidth and gameHeight after a
 * layout pass.
 */
package app.player;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.ixvoro.code1979.musicbox.MainActivity;

public class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MainActivity activity;
    public final RelativeLayout layout;

    public LayoutSizeListener(MainActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes this run only once; without it, every later layout
        // pass would overwrite the stored sizes.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.gameWidth = layout.getMeasuredWidth();
        activity.gameHeight = layout.getMeasuredHeight();
    }
}
