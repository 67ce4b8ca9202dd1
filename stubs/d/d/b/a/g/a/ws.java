package d.d.b.a.g.a;

/** Stand-in for the mobile ads SDK (no ad network here):  the banner's delegate; i, its manager, stays null until an ad loads. */
public class ws {
    public dr i;
}
