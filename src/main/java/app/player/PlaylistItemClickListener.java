/*
 * Saves each row's checked state after a click and stops the last checked row from being
 * unchecked. The count comes from songListView's checked positions, which the ListView has already
 * toggled for this click before calling the listener.
 */
package app.player;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ixvoro.code1979.musicbox.MainActivity;
import com.ixvoro.code1979.musicbox.R;

import app.util.PlayerSettings;

public final class PlaylistItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        SparseBooleanArray checkedPositions = activity.songListView.getCheckedItemPositions();
        int checkedCount = 0;

        // The sparse array can keep false entries for rows that were checked before, so only true
        // values are counted.
        for (int index = 0; index < checkedPositions.size(); ++index) {
            if (checkedPositions.valueAt(index)) ++checkedCount;
        }

        ListView listView = (ListView) parent;
        CheckBox checkBox = view.findViewById(R.id.listCheckBox);

        // keep at least one item checked
        if (checkedCount <= 0) {
            listView.setItemChecked(position, true);
            checkBox.setChecked(true);
        }

        // Saved under "checked" plus the position, the key PlaylistAdapter reads when it next
        // draws the row.
        PlayerSettings.saveBoolean(MainActivity.appContext, "checked" + position, checkBox.isChecked());
    }

    public PlaylistItemClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
