package d.d.b.a.e;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for the mobile ads SDK (no ad network here):  an object handed over a binder. */
public interface a_2 {
    abstract class a_3 extends Binder implements a_2 {
        public static a_2 W(IBinder binder) {
            return binder instanceof a_2 ? (a_2) binder : null;
        }
    }
}
