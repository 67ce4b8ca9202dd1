/*
 * Lets one click through, then blocks all instances via the static flag until ClickResetRunnable,
 * posted to the clicked view, re-enables them.
 */
package ui.click;

import android.view.View;

public abstract class DebouncedClickListener
        implements View.OnClickListener {
    public static boolean enabled = true;

    public abstract void onDebouncedClick(View view);

    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            view.post(ClickResetRunnable.INSTANCE);
            onDebouncedClick(view);
        }
    }
}
