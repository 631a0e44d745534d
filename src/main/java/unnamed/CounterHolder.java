/*
 * Holds a public mutable int count, which starts at Java's default of zero.
 */
package unnamed;

public class CounterHolder {
    public int count;

    public CounterHolder() {
    }

    public int getCount() {
        throw null;
    }
}
