/*
 * Row layout that stores a checked flag and mirrors it onto its child CheckBox listCheckBox, which
 * must be present since both methods look it up without a null check.
 */
package com.ixvoro.code1979.musicbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable{
    public boolean checked = true;
    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        CheckBox cb = findViewById(R.id.listCheckBox);
        if (cb.isChecked() != checked){
            cb.setChecked(checked);
        }
    }

    @Override
    public void toggle() {
        // toggle reads the CheckBox rather than the checked field, so the box's own state decides
        // the new value.
        CheckBox cb = findViewById(R.id.listCheckBox);
        setChecked(!cb.isChecked());
    }
}
