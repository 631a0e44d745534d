/*
 * Car adapter that returns itself as the service delegate. When an activity reaches state 1 or 3,
 * it ORs bit 2 into the decor view's system UI visibility flags.
 */
package unnamed;

import android.app.Activity;

public class JiangHuaiS811Impl extends BaseCarImpl {
    @Override
    public ServiceInterface asDelegate() {
        Logger.debug("JiangHuaiS811Impl", "createRealChannelImpl JiangHuaiS811Impl", new Object[0]);
        return this;
    }

    @Override
    public void onActivityStateChanged(Activity activity, int i) {
        super.onActivityStateChanged(activity, i);
        // The base handler runs first, and OR keeps every existing flag, e.g. 0x0 becomes 0x2 and
        // 0x4 becomes 0x6.
        if (i == 3 || i == 1) {
            int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility() | 2;
            activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            Logger.debug("JiangHuaiS811Impl", "setSystemUiVisibility 0x{?}", Integer.toHexString(systemUiVisibility));
        }
    }
}
