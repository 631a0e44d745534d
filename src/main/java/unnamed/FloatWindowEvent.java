/*
 * Wraps the isEnter value into an Intent tagged KEY_TYPE 10113, with EXTRA_LINKTYPE fixed at 2 and
 * EXTRA_ISENTER holding the value.
 */
package unnamed;

import android.content.Intent;

public class FloatWindowEvent extends BaseResultAction implements IntentProvider {

    public int isEnter ;

    public FloatWindowEvent(int isEnter) {
        this.isEnter = isEnter;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 10113);
        intent.putExtra("EXTRA_LINKTYPE", 2);
        intent.putExtra("EXTRA_ISENTER", isEnter);
        return intent;
    }
}
