package d.d.b.a.g.a;

import d.d.b.a.e.b_2;

/** Stand-in for the mobile ads SDK (no ad network here):  the ad manager, which has nothing to call. */
public class dr {
    public void b() {
    }

    public void e2(String adUnitId, b_2<?> wrapper) {
    }

    public void i() {
    }

    public void k() {
    }

    public void u0(zs listener) {
    }

    public void U0(v40 adapter) {
    }
}
