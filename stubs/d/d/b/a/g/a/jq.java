package d.d.b.a.g.a;

/** Stand-in for the mobile ads SDK (no ad network here):  the flag reader, which answers each flag's default. */
public class jq {
    public static final jq d = new jq();
    public final jq c = this;

    public <T> T a(du<T> flag) {
        return flag.a;
    }
}
