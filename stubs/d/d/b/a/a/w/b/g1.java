package d.d.b.a.a.w.b;

import android.util.Log;

/** Stand-in for the mobile ads SDK (no ad network here):  its logger. */
public class g1 {
    public static void f(String message) {
        Log.i("Ads", message);
    }

    public static void g(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void j(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
