package unnamed;

/**
 * Switches for the functions that the voice assistant may drive; each is on unless turned off.
 */
public class VrFunctionSwitch {
    private static final VrFunctionSwitch INSTANCE = new VrFunctionSwitch();

    public boolean shareByMap = true;
    public boolean showMyPosition = true;
    public boolean aloneSearch = true;
    public boolean cancelNavigation = true;
    public boolean realTimeTraffic = true;
    public boolean remainderDistanceInfo = true;
    public boolean nextETA = true;
    public boolean viewSwitch = true;
    public boolean mapView2d = true;
    public boolean mapMode = true;
    public boolean backToMap = true;
    public boolean mapZoom = true;
    public boolean showOnMap = true;
    public boolean showTraffic = true;
    public boolean setPassPlace = true;
    public boolean addCurrentPositionToFavorite = true;

    public static VrFunctionSwitch getInstance() {
        return INSTANCE;
    }
}
