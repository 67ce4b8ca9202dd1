package b.j.a;

/** Stand-in for a library item type that StringUtils.concatWithItem renders with toString(). */
public class d_2 {
}
