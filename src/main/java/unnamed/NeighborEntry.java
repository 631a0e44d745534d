package unnamed;

/**
 * A neighbor position in a NeighborList: a LocationPoint with the time it was taken, in the list's
 * clientTime unit, and a score; of the entries in one minute the list keeps the highest score.
 */
public class NeighborEntry extends LocationPoint {
    public int time;
    public int score;

    public NeighborEntry(double longitude, double latitude, int category, double speed, int time, int score) {
        super(longitude, latitude, category, speed);
        this.time = time;
        this.score = score;
    }

    public int getTime() {
        return time;
    }

    public int getScore() {
        return score;
    }
}
