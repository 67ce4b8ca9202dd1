package d.d.b.a.a.v;

/** Stand-in for the mobile ads SDK (no ad network here):  the initialisation status handed to listeners. */
public class b_2 {
}
