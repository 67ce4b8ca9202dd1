package d.d.b.a.g.a;

import android.content.Context;

/** Stand-in for the mobile ads SDK (no ad network here):  the mediation adapter loader. */
public class q40 {
    public static q40 b;

    public void a(Context context, String key) {
    }
}
