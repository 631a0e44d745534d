/*
 * Vehicle interaction that lets one broadcast through only once per main-map start. The suppressed
 * broadcast is the one with KEY_TYPE 10019 and EXTRA_STATE 46, and it stays blocked until
 * FullScreenActivity is next reported with state 1. dispatchIntent consults checkBroadcast, which
 * sets stateSent on the first matching intent. onActivityStateChanged clears that flag again. The
 * class also overrides a few key lookups: one hasValue key opens network settings, and fixed int
 * and string values are returned for specific keys.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class DedupStateInteraction extends VehicleBaseInteraction implements ServiceInterface {
    public DedupStateInteraction(Context context) {
        super(context);
    }

    @Override
    public void dispatchIntent(Intent intent) {
        if(!this.checkBroadcast(intent)) {
            Logger.log("CheryFX11_InteractionImpl", "broadcast won\'t send", new Object[0]);
            return;
        }

        super.dispatchIntent(intent);
    }

    /**
     * Only the exact 10019/46 pair is tracked; any other intent, including one missing either
     * extra (both default to -1), returns true. The first match sets stateSent and passes, and
     * later matches return false until the flag is reset.
     */
    public final boolean checkBroadcast(Intent intent) {
        if(intent.getIntExtra("KEY_TYPE", -1) == 10019 && intent.getIntExtra("EXTRA_STATE", -1) == 46) {
            if(this.stateSent) {
                Logger.log("CheryFX11_InteractionImpl", "10019:46 already send before", new Object[0]);
                return false;
            }

            Logger.log("CheryFX11_InteractionImpl", "10019:46 can be sent", new Object[0]);
            this.stateSent = true;

        }
        return true;
    }

    @Override
    public boolean hasValue(int key) {
        // Key 10001 has a side effect: it launches the settings activity with the "wifi" extra and
        // then reports true. Key 10002 reports true directly, and all other keys go to the
        // superclass.
        if(key != 10001) {
            if(key != 10002) {
                return super.hasValue(key);
            }

            return true;
        }

        try {
            Intent activity = new Intent("android.intent.action.autoai.settings");
            activity.putExtra("gosettings", "wifi");
            // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity
            // is started from a non-activity context.
            activity.setFlags(0x10000000);
            this.context.startActivity(activity);
        }
        catch(Exception e) {
            // A failed launch is only logged; hasValue still returns true for key 10001.
            Logger.log("CheryFX11_InteractionImpl", "SHOW_NETWORK_SETTING Exception ", new Object[]{e});
        }

        return true;
    }

    @Override
    public int getIntValue(int key) {
        // Only key 30002 is answered here, with the fixed value 70; every other key is resolved by
        // the superclass.
        if(key != 30002) {
            return super.getIntValue(key);
        }

        return 70;
    }

    @Override
    public String getStringValue(int key) {
        switch(key) {
            case 15111: {
                return "C04010241014";
            }
            case 40003: {
                return this.getNaviTuid();
            }
        }

        return super.getStringValue(key);
    }

    @Override
    public void onActivityStateChanged(Activity activity, int state) {
        super.onActivityStateChanged(activity, state);
        // State 1 on the main map activity re-arms the gate, so the next 10019/46 broadcast is
        // sent once more.
        if(activity instanceof FullScreenActivity && state == 1) {
            Logger.log("CheryFX11_InteractionImpl", "main map activity created", new Object[0]);
            this.stateSent = false;
        }
    }

    @Override
    public boolean isFlagSupported() {
        return true;
    }

    @Override
    public boolean isImmersiveSupported() {
        return true;
    }

    /**
     * Shared between checkBroadcast, which sets it, and onActivityStateChanged, which clears it;
     * it starts false, so the first 10019/46 broadcast passes.
     */
    public boolean stateSent = false;
}
