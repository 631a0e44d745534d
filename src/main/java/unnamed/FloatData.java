package unnamed;

/**
 * Base of the data that a float window shows.
 */
public class FloatData {
    public boolean existMapData;

    public void setExistMapData(boolean existMapData) {
        this.existMapData = existMapData;
    }

    @Override
    public String toString() {
        return "FloatData{existMapData=" + existMapData + '}';
    }
}
