package unnamed;

/**
 * The road of a reverse-geocoded position: only its name is sent.
 */
public class RoadInfo {
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
