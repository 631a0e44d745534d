/*
 * Device-specific delegate that mostly defers to BasePreassembleDelegateImpl. The value getters
 * pass straight through, startup and cleanup log around the base call, and handleIntent logs a
 * non-empty action after the base has handled the intent. Its own rule is the threshold in
 * getCorrectedValue.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class V2Ec01Interaction extends BasePreassembleDelegateImpl {

    public V2Ec01Interaction() {
        JniContext.getInstance().getApplication().getApplicationContext();
    }

    @Override
    public int getCorrectedValue(int value) {
        // 160 and above map to AudioType.HIGH_RANGE, everything lower to AudioType.DEFAULT; e.g.
        // 159 gives DEFAULT and 160 gives HIGH_RANGE.
        if (value >= 160) {
            return AudioType.HIGH_RANGE;
        } else {
            return AudioType.DEFAULT;
        }
    }

    @Override
    public boolean hasValue(int key) {
        return super.hasValue(key);
    }

    @Override
    public int getIntValue(int key) {
        return super.getIntValue(key);
    }

    @Override
    public String getStringValue(int key) {
        return super.getStringValue(key);
    }

    @Override
    public boolean startup() {
        super.startup();
        Logger.log("Changcheng_V2_EC01_InteractionImpl", "Changcheng_V2_EC01_InteractionImpl startup run");

        // Returns true whatever super.startup() reported, whereas cleanup returns the base result.
        return true;
    }



    @Override
    public void handleIntent(Context context, Intent intent) {
        super.handleIntent(context, intent);
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getAction())) {
                Logger.log("Changcheng_V2_EC01_InteractionImpl", "onReceive: action={?}", intent.getAction());
            }
        }
    }

    @Override
    public boolean cleanup() {
        Logger.log("Changcheng_V2_EC01_InteractionImpl", "Changcheng_V2_EC01_InteractionImpl cleanup run");

        return super.cleanup();
    }
}
