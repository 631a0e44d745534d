/*
 * Request2 subtype that also exposes an androidx SavedStateRegistry.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends Request2 {

    SavedStateRegistry getSavedStateRegistry();

}
