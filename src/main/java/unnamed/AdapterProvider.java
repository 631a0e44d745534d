/*
 * Supplies a callback that receives a ready view and visibility changes.
 */
package unnamed;

import android.view.View;

public interface AdapterProvider {
    interface AdapterCallback {
        void onViewReady(View view);

        void onVisibilityChanged(boolean z);
    }

    AdapterCallback getAdpter();
}
