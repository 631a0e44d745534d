/*
 * Customises the after-assemble delegate for one customer. Key 15111 resolves a customer name from
 * the build display string through an asset properties file, and asDelegate hands that name to
 * ModuleFactory. In hasValue, key 10001 sends a voice offline-command broadcast instead of asking
 * the parent; other keys fall through to the superclass.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

public class CustomerAutoLiteImpl extends AfterAssembleDelegateImpl {
    public CustomerAutoLiteImpl() {
        Logger.log("DefaultAutoLiteImpl", "AutoLiteYunZhiYiLianImpl", new Object[0]);
    }

    @Override
    public ServiceInterface asDelegate() {
        return ModuleFactory.create(getStringValue(15111), this);
    }

    @Override
    public boolean hasValue(int i) {
        if (i != 10001) {
            return super.hasValue(i);
        }
        // The result is true however the broadcast is handled, since sending does not wait for any
        // receiver.
        Intent intent = new Intent("com.spt.carengine.VOICE.OFFLINE.COMMAND");
        intent.putExtra("com.spt.carengine.VOICE.OFFLINE.COMMAND.VALUE", 22);
        JniContext.getInstance().getApplication().sendBroadcast(intent);
        return true;
    }

    @Override
    public int getIntValue(int i) {
        return super.getIntValue(i);
    }

    @Override
    public String getStringValue(int i) {
        if (i == 15111) {
            // The lookup gets the display string, the separator '_', index 0 and the asset name; a
            // null or empty result falls back to the parent's value for 15111.
            String segmentValue = getSegmentValueFromAsset(Build.DISPLAY, '_', 0, "yunzhiyilian.properties");
            Logger.log("DefaultAutoLiteImpl", "customer:{?}", segmentValue);
            if (!TextUtils.isEmpty(segmentValue)) {
                return segmentValue;
            }
        }
        return super.getStringValue(i);
    }
}
