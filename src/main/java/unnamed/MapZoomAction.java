/*
 * Holds a zoom type and a can-zoom flag and exposes them only as an Intent tagged with KEY_TYPE
 * 10074, copying both values across unchanged.
 */
package unnamed;

import android.content.Intent;

public class MapZoomAction extends BaseResultAction implements IntentProvider {
    public int zoomType;
    public boolean canZoom;

    public MapZoomAction(int zoomType, boolean canZoom) {
        this.zoomType = zoomType;
        this.canZoom = canZoom;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 10074);
        intent.putExtra("EXTRA_ZOOM_TYPE", zoomType);
        intent.putExtra("EXTRA_CAN_ZOOM", canZoom);
        return intent;
    }
}
