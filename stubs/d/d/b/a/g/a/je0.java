package d.d.b.a.g.a;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the mobile ads SDK (no ad network here):  its main-thread handler. */
public class je0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
