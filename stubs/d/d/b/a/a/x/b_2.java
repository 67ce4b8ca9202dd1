package d.d.b.a.a.x;

import d.d.b.a.a.k;

/** Stand-in for the mobile ads SDK (no ad network here):  the interstitial load callback: a(error) or b(ad). */
public abstract class b_2 {
    public abstract void a(k error);

    public abstract void b(Object ad);
}
