/*
 * Delivers a photo result (picture path and code) either as an RspPhotoModel or through a native
 * call, depending on AutoVersion.isAtLeast490. The Intent constructor reads KEY_PICTURE_PATH and
 * KEY_CODE and mirrors them into response4. The model constructor adopts the model and copies its
 * values back into the fields.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.RspPhotoModel;

public class PhotoResultAction extends BaseProtocolAction {
    public String picturePath;
    public int code;

    public RspPhotoModel response4 = new RspPhotoModel();

    /**
     * Leaves picturePath null, code 0 and response4 empty.
     */
    public PhotoResultAction() {
    }

    public PhotoResultAction(Intent intent) {

        picturePath = intent.getStringExtra("KEY_PICTURE_PATH");
        // A missing KEY_CODE yields -1, which is passed on unchanged in both delivery paths.
        code = intent.getIntExtra("KEY_CODE", -1);
        response4.setKeyPicturePath(picturePath);
        response4.setKeyCode(code);
    }

    public PhotoResultAction(RspPhotoModel response) {
        super();
        setKeepAlive(false);
        response4 = response;
        picturePath = response.getKeyPicturePath();
        code = response.getKeyCode();
    }

    @Override
    public void doAction() {
        // The Intent and model constructors fill picturePath and code. On pre-490 clients,
        // those values reach the native call.
        if(AutoVersion.isAtLeast490()) {
            sendModel(response4);
        }else {
            AndroidProtocolExe.nativeSetPhotoResult(code, picturePath);
        }
    }
}
