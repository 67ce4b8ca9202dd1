package d.d.b.a.g.h;

/** Stand-in for the mobile ads SDK (no ad network here):  an element kind, named in the list check. */
public enum l0 {
}
