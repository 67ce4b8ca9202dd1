package d.d.b.a.a.v;

/** Stand-in for the mobile ads SDK (no ad network here):  the initialisation listener. */
public interface c_2 {
    void a(b_2 status);
}
