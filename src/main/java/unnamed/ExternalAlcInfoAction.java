/*
 * Packs an external ALC info string into an Intent with KEY_TYPE 13031, under
 * EXTRA_EXTERNAL_ALC_INFO.
 */
package unnamed;

import android.content.Intent;

public class ExternalAlcInfoAction extends BaseResultAction implements IntentProvider {

    public String externalAlcInfo;

    public ExternalAlcInfoAction(String externalAlcInfo) {
        this.externalAlcInfo = externalAlcInfo;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 13031);
        intent.putExtra("EXTRA_EXTERNAL_ALC_INFO", externalAlcInfo);
        return intent;
    }

}
