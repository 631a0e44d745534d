/*
 * Holds a reroute result flag and delivers it as an Intent with a fixed KEY_TYPE code and the flag
 * under EXTRA_NAVI_REROUTE_RESULT.
 */
package unnamed;

import android.content.Intent;

public class NaviRerouteResultAction extends BaseResultAction implements IntentProvider {
    public boolean mRerouteResult;

    public NaviRerouteResultAction(boolean rerouteResult) {
        this.mRerouteResult = rerouteResult;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12103);
        intent.putExtra("EXTRA_NAVI_REROUTE_RESULT", this.mRerouteResult);
        return intent;
    }
}
