/*
 * Wraps a single string as an event whose Intent has a fixed KEY_TYPE of 12302 and carries the
 * string under EXTRA_CONTEXT.
 */
package unnamed;

import android.content.Intent;

public class ContextIntentEvent extends BaseResultAction implements IntentProvider {
    public String value;

    public ContextIntentEvent(String value) {
        this.value = value;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12302);
        intent.putExtra("EXTRA_CONTEXT", this.value);
        return intent;
    }
}
