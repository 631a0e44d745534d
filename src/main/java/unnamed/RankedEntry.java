/*
 * Pairs an integer id with a rank; equality and hash use only the id, while ordering uses only the
 * rank.
 */
package unnamed;

public class RankedEntry implements Comparable<RankedEntry> {

    public int id;
    public int rank;

    public RankedEntry(int id, int rank) {
        this.id = id;
        this.rank = rank;
    }

    /**
     * Returns 1 when this rank is larger and -1 otherwise, equal ranks included, so sorting puts
     * lower ranks first.
     */
    public int compareTo(RankedEntry another) {
        if (this.rank > another.rank) {
            return 1;
        }
        return -1;
    }

    public boolean equals(Object o) {
        return (o instanceof RankedEntry) && this.id == ((RankedEntry) o).id;
    }

    public int hashCode() {
        return this.id;
    }

    public String toString() {
        return StringUtils2.join(new Object[]{this.id, this.rank}, ",");
    }

}
