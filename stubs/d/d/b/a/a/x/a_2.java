package d.d.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import d.d.b.a.a.e;
import d.d.b.a.a.k;

/** Stand-in for the mobile ads SDK (no ad network here):  the interstitial; with no network every load reports failure. */
public class a_2 {
    /**
     * Reports failure at once, inside this call, with no request made, whereas the SDK's load
     * sends a request and answers later.
     */
    public static void a(Context context, String adUnitId, e request, b_2 callback) {
        callback.a(new k("No ad network"));
    }

    public void d(Activity activity) {
    }
}
