/*
 * A View subclass with only the Context and AttributeSet constructor, the pair that layout
 * inflation calls.
 */
package lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the app's custom views, created from layouts.
 */
public class CompatView extends View {

    public CompatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
