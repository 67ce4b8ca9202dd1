package d.d.b.a.g.a;

import android.content.Context;

import d.d.b.a.a.v.c_2;

import java.util.ArrayList;

/** Stand-in for the mobile ads SDK (no ad network here):  the initialisation settings, one per process. */
public class at {
    public static at instance;

    public final Object b = new Object();
    public final ArrayList<c_2> a = new ArrayList<>();
    public boolean d_4;
    public boolean e;
    public dr c;
    public ys g;

    public static synchronized at a() {
        if (instance == null) {
            instance = new at();
        }
        return instance;
    }

    public String b() {
        return "1";
    }

    public void c() {
        for (c_2 listener : a) {
            listener.a(new d.d.b.a.a.v.b_2());
        }
    }

    public void d(Context context) {
        if (c == null) {
            c = new dr();
        }
    }
}
