/*
 * Immutable pair of two values with null-tolerant equality and hashing.
 */
package unnamed;

/**
 * Value type that can grouping two values.
 * @param <F> First type
 * @param <S> Second type
 */
public class GenericPair<F, S> {
    public final F first;
    public final S second;


    public GenericPair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof ignores type arguments, so pairs with equal parts compare equal whatever F
        // and S were declared as.
        if(!(other instanceof GenericPair)) {
            return false;
        }
        GenericPair p = (GenericPair) other;

        return java.util.Objects.equals(p.first, this.first)
                && java.util.Objects.equals(p.second, this.second);
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes, so (a, b) and (b, a) hash alike, and a pair of two equal values
        // hashes to 0.
        return (this.first == null ? 0 : this.first.hashCode())
                ^ (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
