package d.d.b.a.g.a;

/** Stand-in for the mobile ads SDK (no ad network here):  the status kept when initialisation is unavailable. */
public class ys {
    public final at settings;

    public ys(at settings) {
        this.settings = settings;
    }
}
