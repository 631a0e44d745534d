/*
 * Answers key 40003 with Build.SERIAL and defers other keys to BaseCarImpl; asDelegate only logs
 * and returns this instance.
 */
package unnamed;

import android.os.Build;

public class SerialIdChannelImpl extends BaseCarImpl {

    @Override
    public ServiceInterface asDelegate() {
        Logger.log("JiangHuaiS432Impl", "createRealChannelImpl", new Object[0]);
        return this;
    }

    @Override
    public String getStringValue(int keyType) {
        if (keyType != 40003) {
            return super.getStringValue(keyType);
        }
        return Build.SERIAL;
    }
}
