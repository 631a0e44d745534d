/*
 * Carries one status code plus a detail value and turns them into either a protocol status model
 * or an Intent. toAidlModel translates the code through a fixed table. For codes missing from the
 * table, it either adds 1000 or returns nothing, depending on AutoVersion.isAtLeast460(), while
 * such codes of 2000 or more pass through unchanged. toIntent sends the untranslated code together
 * with the same detail value. Both fields are final and set only by the constructors.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolAutoStatusModel;

/**
 * 状态消息
 */
public class AutoStatusDisAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    /**
     * The code as the caller gives it. Only toAidlModel translates it; toIntent sends it raw.
     */
    public final int autoStatusType;
    /**
     * Passed through unchanged by both toAidlModel and toIntent.
     */
    public final int statusDetails;


    /**
     * 构造函数
     *
     * @param type 状态
     */
    public AutoStatusDisAction(int type) {
        autoStatusType = type;
        // The one-argument form stores -1 as the detail value.
        statusDetails = -1;
    }

    /**
     * 构造函数
     *
     * @param type    状态
     * @param details 状态详情
     */
    public AutoStatusDisAction(int type, int details) {
        autoStatusType = type;
        statusDetails = details;
    }


    @Override
    public boolean isCancelable() {
        // Reports the action as cancelable whatever the status code.
        return true;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ProtocolAutoStatusModel autoStatusModel = new ProtocolAutoStatusModel();
        // 转换车机连接状态
        int culAutoStatus = autoStatusType;
        switch (autoStatusType) {
            case 0:
                // Example: internal 0 is reported as 7, while toIntent still sends 0.
                culAutoStatus = 7;
                break;
            case 1:
                culAutoStatus = 8;
                break;
            case 2:
                culAutoStatus = 9;
                break;
            case 3:
                culAutoStatus = 10;
                break;
            case 4:
                culAutoStatus = 11;
                break;
            case 5:
                culAutoStatus = 13;
                break;
            case 6:
                culAutoStatus = 14;
                break;
            case 7:
                culAutoStatus = 15;
                break;
            case 8:
                culAutoStatus = 16;
                break;
            case 9:
                culAutoStatus = 17;
                break;
            case 10:
                culAutoStatus = 33;
                break;
            case 11:
                culAutoStatus = 34;
                break;
            case 12:
                culAutoStatus = 35;
                break;
            case 13:
                // Listing 13 and 14 keeps them reported on every version. Through the default
                // branch they would become 1013 and 1014 only when isAtLeast460 is true, and would
                // be dropped otherwise.
                culAutoStatus = 1013;
                break;
            case 14:
                culAutoStatus = 1014;
                break;
            case 15:
                culAutoStatus = 20;
                break;
            case 16:
                culAutoStatus = 19;
                break;
            case 17:
                culAutoStatus = 27;
                break;
            case 18:
                culAutoStatus = 26;
                break;
            case 19:
                culAutoStatus = 25;
                break;
            case 20:
                culAutoStatus = 23;
                break;
            case 21:
                culAutoStatus = 24;
                break;
            case 22:
                culAutoStatus = 21;
                break;
            case 23:
                culAutoStatus = 22;
                break;
            case 24:
                culAutoStatus = 28;
                break;
            case 25:
                culAutoStatus = 29;
                break;
            case 37:
                culAutoStatus = 30;
                break;
            case 38:
                culAutoStatus = 32;
                break;
            case 39:
                culAutoStatus = 18;
                break;
            case 40:
                culAutoStatus = 12;
                break;
            case 61:
                culAutoStatus = 2;
                break;
            case 62:
                culAutoStatus = 3;
                break;
            case 70:
                culAutoStatus = 40;
                break;
            case 71:
                culAutoStatus = 41;
                break;
            case 72:
                culAutoStatus = 42;
                break;
            case 101:
                // Identity entries such as 101 are needed because these codes are below 2000. The
                // default branch would otherwise turn 101 into 1101, or drop it.
                culAutoStatus = 101;
                break;
            case 102:
                culAutoStatus = 102;
                break;
            case 103:
                // One of the few mappings to a lower code: 103 is reported as 0.
                culAutoStatus = 0;
                break;
            case 104:
                culAutoStatus = 104;
                break;
            case 107:
                culAutoStatus = 107;
                break;
            case 108:
                culAutoStatus = 108;
                break;
            case 109:
                culAutoStatus = 109;
                break;
            case 110:
                culAutoStatus = 5;
                break;
            case 111:
                culAutoStatus = 6;
                break;
            case 116:
                // 116 and 200 swap places: each is reported as the other.
                culAutoStatus = 200;
                break;
            case 200:
                culAutoStatus = 116;
                break;
            case 202:
                culAutoStatus = 43;
                break;
            case 203:
                culAutoStatus = 44;
                break;
            case 501:
                culAutoStatus = 1501;
                break;
            case 502:
                culAutoStatus = 1502;
                break;
            case 503:
                culAutoStatus = 1503;
                break;
            case 504:
                culAutoStatus = 1504;
                break;
            case 505:
                culAutoStatus = 1505;
                break;
            case 506:
                culAutoStatus = 1506;
                break;
            case 507:
                culAutoStatus = 1507;
                break;
            case 3001:
                culAutoStatus = 3001;
                break;
            case 3002:
                culAutoStatus = 3002;
                break;
            case 3005:
                culAutoStatus = 3005;
                break;
            case 3006:
                culAutoStatus = 3006;
                break;
            case 3029:
                culAutoStatus = 3029;
                break;
            case 3033:
                culAutoStatus = 3033;
                break;
            default:
                // Reached only for codes without a case. Example: 45 is reported as 1045 when
                // isAtLeast460 is true, and not at all otherwise; 2500 is reported as 2500 either
                // way.
                if (AutoVersion.isAtLeast460()) {
                    // 2000以下的未映射状态加1000后上报
                    if (culAutoStatus < 2000) {
                        culAutoStatus += 1000;
                    }
                } else {
                    // 2000以下的未映射状态不上报
                    if (culAutoStatus < 2000) {
                        Logger.debug("AutoStatusDisAction", "autoStatus:{?} not match ProtocolAutoStatusType", autoStatusType);
                        // Callers get null instead of a model, so nothing is reported for this
                        // code.
                        return null;
                    }
                }
                break;
        }
        Logger.debug("AutoStatusDisAction", "setAutoStatus ={?}", culAutoStatus);
        // Only the translated code reaches the model. The details are copied as they are.
        autoStatusModel.setAutoStatus(culAutoStatus);
        autoStatusModel.setStatusDetails(statusDetails);
        return autoStatusModel;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        // The Intent carries the raw code under EXTRA_STATE, not the value toAidlModel would
        // report.
        intent.putExtra("KEY_TYPE", 10019);
        intent.putExtra("EXTRA_STATE", autoStatusType);
        intent.putExtra("EXTRA_STATUS_DETAILS", statusDetails);
        return intent;
    }
}
