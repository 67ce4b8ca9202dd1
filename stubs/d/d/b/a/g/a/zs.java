package d.d.b.a.g.a;

/** Stand-in for the mobile ads SDK (no ad network here):  the settings' initialisation listener. */
public class zs {
    public final at settings;

    public zs(at settings) {
        this.settings = settings;
    }
}
