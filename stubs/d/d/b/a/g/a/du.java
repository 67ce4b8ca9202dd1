package d.d.b.a.g.a;

/** Stand-in for the mobile ads SDK (no ad network here):  a flag with its default value. */
public class du<T> {
    public final T a;

    public du(T a) {
        this.a = a;
    }
}
