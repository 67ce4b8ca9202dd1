package d.d.b.a.g.g;

import java.util.List;

/** Stand-in for the mobile ads SDK (no ad network here):  its list check: a list shorter than its array length is an error. */
public class sb {
    public static void l0(String name, int arrayLength, List values) {
        if (values.size() < arrayLength) {
            throw new IllegalStateException(name + " has " + values.size() + " of " + arrayLength + " values");
        }
    }
}
