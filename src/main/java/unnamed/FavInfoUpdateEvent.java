package unnamed;

import com.autonavi.amapauto.jni.protocol.data.PoiData;
import com.autonavi.amapauto.protocol.model.service.user.ChangedFavoritePoiModel;

/**
 * Tells the clients that the saved places changed (protocol 30508).
 */
public class FavInfoUpdateEvent extends ModelNoticeAction {
    public FavInfoUpdateEvent(ChangedFavoritePoiModel model) {
        super(model);
    }

    /**
     * The engine's form: the kind of change and the place; the clients fetch the list again.
     */
    public FavInfoUpdateEvent(int type, PoiData poiData) {
        super(new ChangedFavoritePoiModel());
    }
}
