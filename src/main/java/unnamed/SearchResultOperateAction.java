/*
 * Sends an operation on search results. It carries a POI index, page and screen turning, and an
 * operation type, captured from a request model or from Intent extras. doAction picks the channel:
 * when AutoVersion.isAtLeast460 returns true it sends a new request model, otherwise it makes the
 * native call with the stream id and three of the fields.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqSearchResultOperateModel;

public class SearchResultOperateAction extends BaseProtocolAction {

    public int screenTurning;
    public int operateType;
    public int pageTurning;
    public int poiIndex;

    public SearchResultOperateAction(ReqSearchResultOperateModel request) {
        this.poiIndex = request.getPoiIndex();
        this.pageTurning = request.getPageTurning();
        this.screenTurning = request.getScreenTurning();
        this.operateType = request.getOperateType();
    }

    public SearchResultOperateAction(Intent intent) {
        // Absent extras default to -1 for the index and both turning values, and to 0 for the
        // operation type.
        this.poiIndex = intent.getIntExtra("EXTRA_CHOICE", -1);
        this.pageTurning = intent.getIntExtra("EXTRA_PAGE_TURNING", -1);
        this.screenTurning = intent.getIntExtra("EXTRA_SCREEN_TURNING", -1);
        this.operateType = intent.getIntExtra("EXTRA_PAGE_OPERATETYPE", 0);
    }

    public SearchResultOperateAction() {
    }

    @Override
    public void doAction() {
        if(AutoVersion.isAtLeast460()) {
            sendModel(new ReqSearchResultOperateModel(screenTurning, operateType, poiIndex, pageTurning));
        } else {
            // The native call takes no operation type, so operateType has no effect on this path.
            AndroidProtocolExe.nativeSearchResultOperate(getStreamId(), poiIndex, pageTurning, screenTurning);
        }
    }
}
