/*
 * Appends a compact object tag to the builder: the short class name, an opening brace, and the
 * identity hash in hex, or null.
 */
package unnamed;

public class ObjectDumpUtil {
    public static void appendObjectSummary(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }

        String name = obj.getClass().getSimpleName();
        // getSimpleName is empty for anonymous classes, so the name falls back to the text after
        // the last dot, e.g. a.b.Outer$1 gives Outer$1.
        if (name == null || name.length() <= 0) {
            name = obj.getClass().getName();
            int i = name.lastIndexOf('.');
            if (i > 0) {
                name = name.substring(i + 1);
            }
        }

        sb.append(name);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }
}
