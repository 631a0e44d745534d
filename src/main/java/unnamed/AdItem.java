package unnamed;

/**
 * A pair of resource ids for one skinnable attribute: the one for the normal (day) state and the
 * one for the night, selected or disabled state.
 */
public class AdItem {
    public int skinResId;
    public int nightResId;

    public int getSkinResId() {
        return skinResId;
    }

    public void setSkinResId(int skinResId) {
        this.skinResId = skinResId;
    }

    public int getNightResId() {
        return nightResId;
    }

    public void setNightResId(int nightResId) {
        this.nightResId = nightResId;
    }
}
