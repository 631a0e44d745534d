/*
 * Deprecated dispatcher that packs a mute state into an Intent carrying KEY_TYPE 13033 and the
 * state under EXTRA_MUTE, logging the state each time toIntent runs.
 */
package unnamed;

import android.content.Intent;

@Deprecated
public class VolumeMuteStateDispatchAction extends BaseResultAction
        implements IntentProvider {

    public int state = -1;

    public VolumeMuteStateDispatchAction(int state) {
        this.state = state;
    }

    @Override
    public Intent toIntent() {
        Logger.log("VolumeMuteStateDispatchAction",
                "pareseToIntent triggered | pareseToIntent state : {?}", state);
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 13033);
        intent.putExtra("EXTRA_MUTE", state);
        return intent;
    }
}
