/*
 * Opens or closes the route overview. It sends the request model when AutoVersion.isAtLeast490
 * holds; otherwise it passes isPreview to a native call. isPreview is true exactly when the show
 * value is 0, and the model constructors leave it false.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqRouteOverviewModel;

/**
 * 打开/关闭全程预览
 *
 */
public class RouteOverviewAction extends BaseProtocolAction {
    public ReqRouteOverviewModel reqModel = new ReqRouteOverviewModel();

    public boolean isPreview;

    public RouteOverviewAction(Uri data) {
        String isShowPreview = data.getQueryParameter("isShowPreview");
        // A missing or empty parameter leaves 0; otherwise parseIntOrDefault is called with 0 as
        // the default. For isShowPreview=1, param is 1, isPreview is false and the model gets 1.
        int param = 0;
        if (!TextUtils.isEmpty(isShowPreview)) {
            param = ByteUtils3.parseIntOrDefault(isShowPreview, 0);
        }

        isPreview = (param == 0);

        reqModel.setIsShow(param);
    }

    public RouteOverviewAction(Intent intent) {
        int isShowPreview = intent.getIntExtra("EXTRA_IS_SHOW", 0);
        isPreview = (isShowPreview == 0);
        reqModel.setIsShow(isShowPreview);
    }

    public RouteOverviewAction(ReqRouteOverviewModel reqModel) {
        setKeepAlive(false);
        this.reqModel = reqModel;
    }

    public RouteOverviewAction() {
        setKeepAlive(false);
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast490()) {
            sendModel(reqModel);
        } else {
            AndroidProtocolExe.nativeNaviPreview(getStreamId(), isPreview);
        }
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }
}
