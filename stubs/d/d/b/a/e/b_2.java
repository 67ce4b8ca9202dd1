package d.d.b.a.e;

/** Stand-in for the mobile ads SDK (no ad network here):  wraps an object as an a_2. */
public class b_2<T> implements a_2 {
    public final T object;

    public b_2(T object) {
        this.object = object;
    }
}
