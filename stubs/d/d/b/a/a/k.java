package d.d.b.a.a;

/** Stand-in for the mobile ads SDK (no ad network here):  a load error. */
public class k {
    public final String message;

    public k(String message) {
        this.message = message;
    }
}
