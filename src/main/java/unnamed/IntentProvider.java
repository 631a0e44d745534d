package unnamed;

import android.content.Intent;

/**
 * An action whose outcome goes back over the standard broadcast: the extras of the reply, or
 * null when no broadcast is to be sent.
 */
public interface IntentProvider {
    Intent toIntent();
}
