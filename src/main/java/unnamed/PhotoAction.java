package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ReqPhotoModel;

public class PhotoAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public long pictureTime;
    public ReqPhotoModel photoRequest = new ReqPhotoModel();

    public PhotoAction(ReqPhotoModel photoRequest) {
        this.photoRequest = photoRequest;
        // Picture time and key code are copied out; a JSON request then sets status to its request
        // code, so toIntent reads the key code from the request.
        this.pictureTime = this.photoRequest.getKeyPictureTime();
        this.status = this.photoRequest.getKeyCode();
    }

    /**
     * With no arguments, picture time and status start at their defaults.
     */
    public PhotoAction() {
    }

    /**
     * Both setters write to the field and to the request model so the intent and AIDL views agree.
     */
    public void setPictureTime(long pictureTime) {
        this.pictureTime = pictureTime;
        this.photoRequest.setKeyPictureTime(pictureTime);
    }

    public void setKeyCode(int keyCode) {
        this.status = keyCode;
        this.photoRequest.setKeyCode(keyCode);
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12100);
        intent.putExtra("KEY_PICTURE_TIME", this.pictureTime);
        intent.putExtra("KEY_CODE", this.photoRequest.getKeyCode());
        return intent;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // Returns the same model object that the setters change, not a copy.
        return this.photoRequest;
    }
}
