package unnamed;

import com.autonavi.amapauto.protocol.model.client.ReqMapDownloadModel;

/**
 * Starts or controls the offline map download.
 */
public class MapDownloadAction extends ModelRequestAction<ReqMapDownloadModel> {
    public MapDownloadAction(ReqMapDownloadModel request) {
        super(request);
    }

    public MapDownloadAction() {
        super(new ReqMapDownloadModel());
    }
}
