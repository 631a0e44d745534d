/*
 * Builds an Intent of type 12101 that reports a touch fragment value translated from the event
 * type given at construction.
 */
package unnamed;

import android.content.Intent;

public class TouchFragmentDispatchAction extends BaseResultAction implements IntentProvider {
    public int touchFragment;
    public int eventType;

    public TouchFragmentDispatchAction(int i) {
        this.eventType = i;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12101);
        // Event types 301, 302, 303 and 304 map to 0, 1, 2 and 4. Any other type leaves
        // touchFragment unchanged, which is 0 on a fresh instance.
        switch (this.eventType) {
            case 301:
                this.touchFragment = 0;
                break;
            case 302:
                this.touchFragment = 1;
                break;
            case 303:
                this.touchFragment = 2;
                break;
            case 304:
                this.touchFragment = 4;
                break;
        }
        intent.putExtra("EXTRA_EVENT_TOUCH_FRAGMENT", this.touchFragment);
        return intent;
    }
}
