package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import b.j.a.d_2;

import d.d.b.a.a.w.b.g1;
import d.d.b.a.g.g.sb;
import d.d.b.a.g.h.l0;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Generic &amp; trivial helpers.
 */
public class StringUtils {

    /**
     * Sums four integers.
     */
    public static int sumInts(int a, int b, int c, int d) {
        // Plain int addition; a sum past Integer.MAX_VALUE wraps around to a negative value
        // instead of throwing.
        return a + b + c + d;
    }

    /**
     * Computes {@code a * b / c + d} in order.
     */
    public static int mulDivAdd(int a, int b, int c, int d) {
        // The multiply runs before the divide, so a * b can overflow first. Integer division
        // truncates: a=7, b=3, c=2, d=1 gives 21 / 2 = 10, plus 1 = 11. A zero c throws
        // ArithmeticException.
        return a * b / c + d;
    }

    /**
     * Concatenates two strings.
     */
    public static String concat(String a, String b) {
        // A null argument becomes the text "null" through string concatenation; it does not throw.
        return a + b;
    }

    /**
     * Appends {@code a} then {@code b} to {@code builder} and returns the result.
     */
    public static String appendTwo(StringBuilder builder, String a, String b) {
        // The caller's builder is changed in place and keeps the appended text after this returns.
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /**
     * Appends three strings to {@code builder} and returns the result.
     */
    public static String appendThree(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Appends four strings to {@code builder} and returns the result.
     */
    public static String appendFour(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    /**
     * Appends the current XML position description and {@code message} to {@code builder}.
     */
    public static String appendWithPosition(XmlPullParser parser, StringBuilder builder, String message) {
        // The position description goes first, so the message reads after it.
        builder.append(parser.getPositionDescription());
        builder.append(message);
        return builder.toString();
    }

    /**
     * Creates a fresh builder with {@code initialCapacity} and appends {@code prefix}.
     */
    public static StringBuilder newBuilderWithCapacity(int initialCapacity, String prefix) {
        // initialCapacity only presizes the buffer; the builder still grows past it. A negative
        // value throws NegativeArraySizeException.
        return new StringBuilder(initialCapacity).append(prefix);
    }

    /**
     * Creates a fresh builder with {@code initialCapacity} and appends
     * {@code prefix + base1 + middle + base2}.
     */
    public static StringBuilder newBuilderWithParts(
            int initialCapacity, String prefix, int base1, String middle, int base2) {
        // Ints are appended as decimal text: ("size ", 3, "x", 4) gives "size 3x4".
        return new StringBuilder(initialCapacity)
                .append(prefix).append(base1).append(middle).append(base2);
    }

    /**
     * Creates a fresh builder seeded with {@code prefix}.
     */
    public static StringBuilder newBuilderFrom(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * Appends {@code prefix + value + suffix} to {@code builder}.
     */
    public static void appendStringLongString(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    /**
     * Appends four strings to {@code builder} (void return).
     */
    public static void appendFourStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /**
     * Logs {@code message} with {@code error}, then returns a fresh {@link RemoteException}.
     */
    public static RemoteException logRemoteException(String message, Throwable error) {
        // The returned exception has no message or cause; only the log call receives them.
        g1.g(message, error);
        return new RemoteException();
    }

    /**
     * Reads an interface from a strong binder in {@code parcel}, then recycles {@code parcel}.
     */
    public static d.d.b.a.e.a_2 readInterface(Parcel parcel) {
        // The parcel is recycled once the binder is read, so callers must not use it after this
        // call.
        d.d.b.a.e.a_2 callback = d.d.b.a.e.a_2.a_3.W(parcel.readStrongBinder());
        parcel.recycle();
        return callback;
    }

    /**
     * Passes the element's name, {@code arrayLength} and {@code values} to {@code sb.l0},
     * then returns the element of {@code values} at {@code index}.
     */
    public static Object checkedListGet(l0 element, int arrayLength, List values, int index) {
        // sb.l0 is called before the lookup. values.get still throws IndexOutOfBoundsException for
        // an index outside the list.
        sb.l0(element.name(), arrayLength, values);
        return values.get(index);
    }

    /**
     * Builds {@code prefix + base1} sized {@code initialCapacity}.
     */
    public static String buildStringInt(int initialCapacity, String prefix, int base1) {
        return new StringBuilder(initialCapacity).append(prefix).append(base1).toString();
    }

    /**
     * Builds {@code prefix + base1 + middle + base2} sized {@code initialCapacity}.
     */
    public static String buildStringWithParts(
            int initialCapacity, String prefix, int base1, String middle, int base2) {
        return new StringBuilder(initialCapacity)
                .append(prefix).append(base1).append(middle).append(base2).toString();
    }

    /**
     * Builds {@code prefix + value + suffix} sized {@code initialCapacity}.
     */
    public static String buildStringWithLong(int initialCapacity, String prefix, long value, String suffix) {
        // The long is appended in decimal: ("took ", 1500L, " ms") gives "took 1500 ms".
        return new StringBuilder(initialCapacity).append(prefix).append(value).append(suffix).toString();
    }

    /**
     * Concatenates a string and a {@link Uri}.
     */
    public static String concatUri(String prefix, Uri uri) {
        // The Uri is rendered through toString(); a null uri becomes "null".
        return prefix + uri;
    }

    /**
     * Concatenates a string, an item and a string.
     */
    public static String concatWithItem(String prefix, d_2 item, String suffix) {
        // item is rendered through toString(); a null item becomes "null".
        return prefix + item + suffix;
    }

}
