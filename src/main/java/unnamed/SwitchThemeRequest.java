/*
 * Switches the theme from a SwitchAutoThemeModel, sending the model when
 * AutoVersion.isAtLeast460() holds or passing its theme type as text to the native call.
 * toAidlModel turns the stored response into a reply: null while no response exists, a success
 * model wrapping the request, or an error model carrying the result code together with the
 * request's protocol id, callback id, package name and timestamp.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.SwitchAutoThemeModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolSuccessModel;

public class SwitchThemeRequest extends BaseProtocolAction implements ActionResultProvider {
    public SwitchAutoThemeModel themeModel;

    public SwitchThemeRequest(SwitchAutoThemeModel switchModel) {
        this.themeModel = switchModel;
    }

    public boolean isKeepAlive() {
        return true;
    }

    public void doAction() {
        if (AutoVersion.isAtLeast460()) {
            sendModel(this.themeModel);
        } else {
            // The native call receives the theme type as a string, so a numeric type such as 2 is
            // sent as "2".
            AndroidProtocolExe.nativeSwitchAutoTheme(getStreamId(), String.valueOf(this.themeModel.getThemeType()));
        }
    }

    public ProtocolBaseModel toAidlModel() {
        ALResponeData response = getResponse();
        return response != null ? response.isSuccessed ? new ProtocolSuccessModel(this.themeModel) : new ProtocolErrorModel(response.resultCode, this.themeModel.getProtocolID(), this.themeModel.getCallbackId(), this.themeModel.getPackageName(), this.themeModel.getTimeStamp()) : null;
    }
}
