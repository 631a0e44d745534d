/*
 * Sets the location service's mode from a boolean: mode 2 when network location is to be on, 0
 * otherwise. The boolean comes from an Intent extra that defaults to true, or from a
 * ReqNetworkPositionSwitchModel. The no-argument and model constructors mark the action as not
 * kept alive, and isSuccessed always reports false.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqNetworkPositionSwitchModel;

public class NetworkPositionSwitchAction extends BaseProtocolAction {
    public boolean autoOpenNetworkLocation;

    public NetworkPositionSwitchAction() {
        setKeepAlive(false);
    }

    public NetworkPositionSwitchAction(Intent intent) {
        autoOpenNetworkLocation = intent.getBooleanExtra("EXTRA_AUTO_IS_OPEN_NETWORK_LOCATION", true);
    }

    public NetworkPositionSwitchAction(ReqNetworkPositionSwitchModel model) {
        setKeepAlive(false);
        // A null model leaves the flag false, so doAction will select mode 0.
        if (model != null) {
            autoOpenNetworkLocation = model.getAutoIsOpenNetworkLocation();
        }
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }

    @Override
    public void doAction() {
        // 开启网络定位时模式为2，否则为0
        if (autoOpenNetworkLocation) {
            // If JniContext or its location service is unavailable, the mode is left unchanged and
            // no error is reported.
            if (JniContext.getInstance() != null && JniContext.getInstance().getLocationService() != null) {
                JniContext.getInstance().getLocationService().setLocationMode(2);
            }
        } else {
            if (JniContext.getInstance() != null && JniContext.getInstance().getLocationService() != null) {
                JniContext.getInstance().getLocationService().setLocationMode(0);
            }
        }
    }
}
