package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Gives access to a back-press dispatcher on top of Request2.
 */
public interface BackPressedDispatcherProvider extends Request2 {
    OnBackPressedDispatcher getBackPressedDispatcher();
}
