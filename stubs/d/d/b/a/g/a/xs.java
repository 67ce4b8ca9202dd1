package d.d.b.a.g.a;

import d.d.b.a.a.v.b_2;
import d.d.b.a.a.v.c_2;

/** Stand-in for the mobile ads SDK (no ad network here):  tells a listener that initialisation is done. */
public class xs implements Runnable {
    public final at settings;
    public final c_2 listener;

    public xs(at settings, c_2 listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new b_2());
    }
}
