/*
 * Static checks for view binding. findRequiredView turns a null findViewById result into an
 * IllegalStateException naming the id and who. castView wraps a failed Class.cast the same way and
 * keeps the cause.
 */
package ui.click;

import android.view.View;

/**
 * View lookups for the generated bindings: a missing view or one of the wrong type is reported
 * with the field or method it was bound for.
 */
public final class ViewUtils {

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            // Class.cast accepts null, so a null view passes through here unchanged; only
            // findRequiredView rejects null.
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View " + who + " with ID " + id + " was of the wrong type.", e);
        }
    }
}
