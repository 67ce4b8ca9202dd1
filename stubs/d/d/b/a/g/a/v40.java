package d.d.b.a.g.a;

/** Stand-in for the mobile ads SDK (no ad network here):  the mediation adapter creator. */
public class v40 {
}
