/*
 * Wraps an ImageView so that, once it is bound with settings, an IconBinder reapplies its icon on
 * each notification before the base class handles it.
 */
package unnamed;

import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SkinnableImageView extends ViewAdapterHelper<ImageView> {
    public IconBinder skinHelper;

    public SkinnableImageView(View node, AttributeSet attrs) {
        super(node, attrs);
    }

    @Override
    public void onViewBound(View node) {
        // Without settings no binder is created, and notifyListener then skips the icon step.
        if (settings == null) return;
        skinHelper = new IconBinder();
        skinHelper.setIconInfo(context, settings);
    }

    @Override
    public void notifyListener(boolean mStatusChanged) {
        if (skinHelper != null) {
            skinHelper.applyIcon(view, mStatusChanged);
        }
        super.notifyListener(mStatusChanged);
    }
}
