package unnamed;

import java.util.List;

/**
 * A run of neighbouring lanes drawn as one part of the lane bar: main or other lanes of a toll
 * gate, possibly folded into a short "lane, separator, lane" run, or one lane with its
 * recommendation mark.
 */
public class LaneGroup implements Comparable<LaneGroup> {
    public int startIndex = -1;
    public int endIndex = -1;
    public boolean main;
    public boolean merged;
    public boolean recommended;
    public boolean iconEnabled;
    public int recommendStyle;

    public int getLaneCount() {
        return endIndex - startIndex + 1;
    }

    /**
     * How many lanes the group takes on the bar: a merged group of three or more takes three.
     */
    public int getWeight() {
        int count = getLaneCount();
        return merged && count > 2 ? 3 : count;
    }

    public static int getMergeTotals(List<LaneGroup> groups) {
        int total = 0;
        for (LaneGroup group : groups) {
            total += group.getWeight();
        }
        return total;
    }

    @Override
    public int compareTo(LaneGroup other) {
        return Integer.compare(startIndex, other.startIndex);
    }

    @Override
    public String toString() {
        return "LaneGroup{" + startIndex + "-" + endIndex + ", main=" + main + ", merged=" + merged
                + ", recommended=" + recommended + "}";
    }
}
