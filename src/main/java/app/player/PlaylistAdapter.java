/*
 * List adapter that shows each SongItem title in a listview_item row and restores the row's
 * checked state from the playerSetting preferences. Rows are reused through a ViewHolder tag, and
 * the checked state is set on the ListView rather than on the row's checkbox.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.code1979.musicbox.R;

import java.util.ArrayList;

public class PlaylistAdapter extends BaseAdapter {

    public ArrayList<SongItem> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Context context = parent.getContext();
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.listview_item, parent, false);
            holder = new ViewHolder();
            holder.checkBox = convertView.findViewById(R.id.listCheckBox);
            holder.checkBox.setChecked(true);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SongItem songItem = items.get(position);

        TextView title = convertView.findViewById(R.id.item_txt_title);
        title.setText(songItem.title);

        // 저장된 checked 상태 불러오기
        SharedPreferences pref = context.getSharedPreferences("playerSetting", Context.MODE_PRIVATE);
        // Keys are "checked" plus the position, so the fourth row uses "checked3"; a row with no
        // saved value defaults to checked. PlaylistItemClickListener writes with the same key
        // scheme.
        boolean checked = pref.getBoolean("checked"  + position, true);

        // This cast requires the parent to be a ListView; any other parent throws
        // ClassCastException.
        ListView lv = (ListView) parent;

        lv.setItemChecked(position, checked);

        return convertView;
    }

    public static class ViewHolder {
        public CheckBox checkBox;
    }
}
