package unnamed;

/**
 * A POI near a reverse-geocoded position: its name, its x and y as the reply's text gives them,
 * and a link.
 */
public class PoiInfo2 {
    public String name;
    public String x;
    public String y;
    public String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return name + "," + x + "," + y + "," + url;
    }
}
