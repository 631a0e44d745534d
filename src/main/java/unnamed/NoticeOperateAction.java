/*
 * Sends a page-control request made of a type and an option, built from plain values or from a
 * received model.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqNoticeOperateModel;

public class NoticeOperateAction extends BaseProtocolAction {
    /**
     * The two kinds of page operation of the standard broadcast: choosing an option (12203) and a
     * control (12301).
     */
    public static final int MODE_OPTION = 1;
    public static final int MODE_CONTROL = 2;
    /**
     * Static and mutable, so changing it affects isSuccessed for every instance.
     */
    public static int sDefaultType = 1;
    public static int sPendingOption;
    public int option;
    public int type;

    public NoticeOperateAction() {
    }

    public NoticeOperateAction(int type, int option) {
        this.type = type;
        this.option = option;
    }

    public NoticeOperateAction(ReqNoticeOperateModel reqNoticeOperateModel) {
        this.type = reqNoticeOperateModel.getType();
        this.option = reqNoticeOperateModel.getOption();
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast490()) {
            // The model takes the option before the type, the reverse of this class's two-argument
            // constructor.
            sendModel(new ReqNoticeOperateModel(this.option, this.type));
        } else {
            // The older path hands the same two values to native code, together with the action's
            // stream id.
            AndroidProtocolExe.nativePageControl(getStreamId(), this.type, this.option);
        }
    }

    @Override
    public boolean isSuccessed() {
        // Reports success only when type equals sDefaultType, which is 1 unless it has been
        // changed.
        return this.type == sDefaultType;
    }
}
