/*
 * Static helpers over one private SharedPreferences file named "playerSetting". The writes use
 * apply, and the only read is a boolean that defaults to true.
 */
package app.util;

import android.content.Context;

/**
 * Reads and saves the player's settings in the "playerSetting" preferences.
 */
public class PlayerSettings {

    public static void saveBoolean(Context context, String key, boolean value) {
        // apply returns before the disk write ends, but the in-memory preferences already hold the
        // value for any later read.
        context.getSharedPreferences("playerSetting", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        context.getSharedPreferences("playerSetting", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    // Unsaved keys read as true, as the service and the playlist read "checked" + index.
    public static boolean readBoolean(Context context, String key) {
        return context.getSharedPreferences("playerSetting", Context.MODE_PRIVATE).getBoolean(key, true);
    }
}
