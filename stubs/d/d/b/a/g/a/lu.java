package d.d.b.a.g.a;

import android.content.Context;

/** Stand-in for the mobile ads SDK (no ad network here):  its flags. */
public class lu {
    public static final du<Boolean> i3 = new du<>(false);

    public static void a(Context context) {
    }
}
