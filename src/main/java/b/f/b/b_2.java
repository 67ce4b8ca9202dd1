package b.f.b;

import android.content.Context;

/**
 * Reads and saves the player's settings in the "playerSetting" preferences.
 */
public class b_2 {

    public static void V(Context context, String key, boolean value) {
        context.getSharedPreferences("playerSetting", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void a0(Context context, String key, int value) {
        context.getSharedPreferences("playerSetting", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    // Unsaved keys read as true, as the service and the playlist read "checked" + index.
    public static boolean o(Context context, String key) {
        return context.getSharedPreferences("playerSetting", Context.MODE_PRIVATE).getBoolean(key, true);
    }
}
