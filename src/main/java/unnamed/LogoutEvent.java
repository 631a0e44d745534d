/*
 * Turns a logout flag into an intent of type 12204.
 */
package unnamed;

import android.content.Intent;

public class LogoutEvent extends BaseResultAction implements IntentProvider {

    public boolean loggedOut;

    public LogoutEvent(boolean loggedOut) {
        this.loggedOut = loggedOut;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12204);
        // Inverted: loggedOut true gives 0, false gives 1.
        intent.putExtra("AUTO_LOGOUT_RESULT", !loggedOut ? 1 : 0);
        return intent;
    }
}
