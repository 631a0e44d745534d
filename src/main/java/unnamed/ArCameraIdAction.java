/*
 * Builds an AR camera identity model, either passed in or assembled from Intent extras, and sends
 * it once through sendModel with keep-alive off. Both building constructors also update the static
 * ArServiceConfig.apkServiceInfo when the apk name and the service action are both non-empty. This
 * shares the latest complete pair with other code, and an incomplete pair leaves the earlier value
 * in place.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.autonavi.amapauto.protocol.model.client.RspArCameraIdModel;

public class ArCameraIdAction extends BaseProtocolAction {
    /**
     * Null after the no-argument constructor or a null model or intent; doAction sends whatever is
     * held here.
     */
    public RspArCameraIdModel cameraIdModel;

    @Override
    public void doAction() {
        sendModel(cameraIdModel);
    }

    public ArCameraIdAction(RspArCameraIdModel cameraIdModel) {
        setKeepAlive(false);
        this.cameraIdModel = cameraIdModel;

        if (cameraIdModel != null) {
            // Null names are logged as the text "null", so the log line carries both values.
            Logger.log("ArCameraIdAction", "apkName = {?},serviceAction = {?}",
                    cameraIdModel.getApkName() != null ? cameraIdModel.getApkName() : "null",
                    cameraIdModel.getServiceAction() != null ? cameraIdModel.getServiceAction() : "null");
            // Either name being null or empty skips the update, so a half-filled reply cannot
            // overwrite a good stored pair.
            if (!(TextUtils.isEmpty(cameraIdModel.getApkName()) || TextUtils.isEmpty(cameraIdModel.getServiceAction()))) {
                ArServiceConfig.apkServiceInfo = new ArServiceConfig.ApkServiceInfo(cameraIdModel.getApkName(), cameraIdModel.getServiceAction());
            }
        } else {
            Logger.log("ArCameraIdAction", "rspArCameraIdModel==null");
        }
    }

    /**
     * A null intent leaves cameraIdModel null, so doAction then sends null.
     */
    public ArCameraIdAction(Intent intent) {
        setKeepAlive(false);
        if (intent != null) {
            // Each missing string extra becomes null in the model, and the common flag defaults to
            // false.
            String cameraId = intent.getStringExtra("cameraDisplay");
            String productModel = intent.getStringExtra("productModel");
            String cameraName = intent.getStringExtra("cameraName");
            String productName = intent.getStringExtra("productName");
            String imu = intent.getStringExtra("imu");
            String cameraConnect = intent.getStringExtra("cameraConnect");
            String apkName = intent.getStringExtra("apkName");
            String serviceAction = intent.getStringExtra("serviceAction");
            boolean common = intent.getBooleanExtra("common", false);

            Logger.log("ArCameraIdAction", "apkName = {?},serviceAction = {?}",
                    apkName != null ? apkName : "null",
                    serviceAction != null ? serviceAction : "null");

            if (!(TextUtils.isEmpty(apkName) || TextUtils.isEmpty(serviceAction))) {
                ArServiceConfig.apkServiceInfo = new ArServiceConfig.ApkServiceInfo(apkName, serviceAction);
            }

            cameraIdModel = new RspArCameraIdModel(cameraId, productModel, cameraName, productName, imu,
                    cameraConnect, apkName, serviceAction, common);
        }
    }

    public ArCameraIdAction() {
        setKeepAlive(false);
    }

    /**
     * Always reports false, whatever sendModel did.
     */
    @Override
    public boolean isSuccessed() {
        return false;
    }
}
