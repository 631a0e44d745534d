package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.PageJumpModel;

public class PageJumpAction extends BaseProtocolAction {

    /**
     * The navigation page type; jumping to it makes the action report no success.
     */
    public static final int NAVI_PAGE = 18;
    /**
     * -1 is kept when the intent has no view type extra.
     */
    public int pageType = -1;
    /**
     * Returned by isSuccessed, so every page except NAVI_PAGE counts as successful.
     */
    public boolean retained = true;

    public PageJumpAction(PageJumpModel model) {
        pageType = model.getPageType();
        if (NAVI_PAGE == pageType) {
            retained = false;
        }
    }

    public PageJumpAction(Intent intent) {
        pageType = intent.getIntExtra("EXTRA_VIEWTYPE", -1);
        if (NAVI_PAGE == pageType) {
            retained = false;
        }
        Logger.log("PageJumpAction", "[PageJumpAction]intent pageType:{?}", new Object[]{pageType});
    }

    @Override
    public boolean isSuccessed() {
        return retained;
    }

    public PageJumpAction() {}

    @Override
    public void doAction() {
        Logger.log("PageJumpAction", "[doAction] pageType:{?}", new Object[]{pageType});
        // Version 4.7 and above sends a fresh model holding only the page type; older versions use
        // the native jump for this stream.
        if(AutoVersion.isAtLeast470()) {
            PageJumpModel model = new PageJumpModel();
            model.setPageType(pageType);
            sendModel(model);
        } else {
            AndroidProtocolExe.nativePageJumpOperate(getStreamId(), pageType);
        }
    }
}
