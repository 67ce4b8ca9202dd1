package d.d.b.a.a;

/** Stand-in for the mobile ads SDK (no ad network here):  an ad request, built from its builder. */
public class e {
    public e(a_2 builder) {
    }

    public static class a_2 {
    }
}
