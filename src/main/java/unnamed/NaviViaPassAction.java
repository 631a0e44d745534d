/*
 * Packs a pass-through point's info string and control value into an Intent tagged with type 13035
 * for the navigation side to handle.
 */
package unnamed;

import android.content.Intent;

public class NaviViaPassAction extends BaseResultAction implements IntentProvider {
    public int viaPassControl = -1;
    public String viaPassInfo;

    public NaviViaPassAction(String str, int i) {
        this.viaPassInfo = str;
        this.viaPassControl = i;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 13035);
        intent.putExtra("EXTRA_NAVI_VIA_PASS_INFO", this.viaPassInfo);
        intent.putExtra("EXTRA_NAVI_VIA_PASS_CONTROL", this.viaPassControl);
        return intent;
    }
}
