package d.d.b.a.a;

/** Stand-in for the mobile ads SDK (no ad network here):  a banner size in dp. */
public class f {
    public static final f q = new f(320, 50);

    public final int width;
    public final int height;
    public boolean d_4;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
