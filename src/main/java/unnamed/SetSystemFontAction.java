/*
 * Collects up to three non-empty font paths from the model, in order, and applies them: the whole
 * model is sent through sendModel when AutoVersion.isAtLeast500() holds, otherwise the path list
 * goes to the native call.
 */
package unnamed;

import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.SetSystemFontModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolSuccessModel;

import java.util.ArrayList;
import java.util.List;

public class SetSystemFontAction extends BaseProtocolAction implements ActionResultProvider {
    public List<String> fontPaths = new ArrayList<>();
    public SetSystemFontModel fontModel;

    public SetSystemFontAction(SetSystemFontModel model) {
        fontModel = model;
        // Null or empty paths are skipped, so paths 1 and 3 set with 2 empty give a two-element
        // list.
        if (!TextUtils.isEmpty(fontModel.getSysFontPath1())) {
            fontPaths.add(fontModel.getSysFontPath1());
        }

        if (!TextUtils.isEmpty(fontModel.getSysFontPath2())) {
            fontPaths.add(fontModel.getSysFontPath2());
        }

        if (!TextUtils.isEmpty(fontModel.getSysFontPath3())) {
            fontPaths.add(fontModel.getSysFontPath3());
        }
    }

    @Override
    public boolean isSuccessed() {
        // Depends only on whether any path was given, not on the response.
        return !fontPaths.isEmpty();
    }

    @Override
    public void doAction() {
        // This branch sends the model even when no path was set.
        if(AutoVersion.isAtLeast500()){
            sendModel(fontModel);
        }else {
            if (fontPaths.isEmpty()) {
                // no font path was given
                finishWithCode(10001);
                return;
            }
            AndroidProtocolExe.nativeSetSystemFont(getStreamId(), fontPaths);
        }
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ALResponeData data = getResponse();
        // Success echoes the original request model rather than anything from the response.
        if (data == null || !data.isSuccessed) {
            return new ProtocolErrorModel(errorCode);
        }
        return new ProtocolSuccessModel(fontModel);
    }
}
