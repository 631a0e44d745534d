/*
 * Opens a page chosen by an integer pageType. When AutoVersion.isAtLeast490() holds, the page is
 * sent as a PageJumpModel. Otherwise it goes through AndroidProtocolExe.startPage with the
 * action's stream id. isSuccessed() reports true in every case.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.PageJumpModel;

public class PageJumpAction2 extends BaseProtocolAction {
    public int pageType = -1;

    public PageJumpAction2() {
    }

    public PageJumpAction2(Intent intent) {
        // A missing extra reads as 0, which becomes 7 on the newer protocol.
        this.pageType = intent.getIntExtra("EXTRA_TYPE", 0);
        // 新协议下页面类型映射到新的取值
        if(AutoVersion.isAtLeast490()){
            // Adds 7 to types 0 through 6 (for example, 3 becomes 10). Other values pass through
            // unchanged.
            switch (pageType) {
                case 0:
                    pageType = 7;
                    break;
                case 1:
                    pageType = 8;
                    break;
                case 2:
                    pageType = 9;
                    break;
                case 3:
                    pageType = 10;
                    break;
                case 4:
                    pageType = 11;
                    break;
                case 5:
                    pageType = 12;
                    break;
                case 6:
                    pageType = 13;
                    break;
            }
        }
    }

    /**
     * This constructor applies no remapping, so the caller must already pass the value expected by
     * the running protocol.
     */
    public PageJumpAction2(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public void doAction() {
        if(AutoVersion.isAtLeast490()){
            PageJumpModel pageJumpModel = new PageJumpModel();
            pageJumpModel.setPageType(pageType);
            sendModel(pageJumpModel);
        }else{
            AndroidProtocolExe.startPage(getStreamId(), pageType);
        }
    }

    @Override
    public boolean isSuccessed() {
        return true;
    }
}
