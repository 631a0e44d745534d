/*
 * Adds one action to the after-assemble delegate: asking hasValue for key 10001 broadcasts a
 * launcher start-app intent with app type 1011, while every other key goes to the parent.
 */
package unnamed;

import android.content.Intent;

public class AutoLite360NetworkImpl extends AfterAssembleDelegateImpl {
    public AutoLite360NetworkImpl() {
        Logger.log("AutoLite360Impl", "AutoLite360Impl()", new Object[0]);
    }

    @Override
    public boolean hasValue(int i) {
        if (i != 10001) {
            return super.hasValue(i);
        }
        try {
            Logger.log("AutoLite360Impl", "SHOW_NETWORK_SETTING", new Object[0]);
            Intent intent = new Intent("com.caros.launcher.action.START_APP");
            intent.putExtra("com.caros.launcher.extra.APP_TYPE", 1011);
            JniContext.getInstance().getApplication().sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            // A failure is logged but still reported as true, so callers cannot tell it from a
            // sent broadcast.
            Logger.log("AutoLite360Impl", "SHOW_NETWORK_SETTING {?}", new Object[]{e});
            return true;
        }
    }
}
