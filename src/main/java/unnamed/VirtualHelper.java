/*
 * A layout helper that forwards its own visibility and elevation to the views it references, but
 * only when its XML set those attributes. readAttributes records which of the two were present.
 * onAttachedToWindow then looks up each referenced id in a ConstraintContainer parent, copies
 * visibility to it and adds elevation to its translationZ. Later visibility or elevation changes
 * are passed on through applyLayoutFeatures.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

public abstract class VirtualHelper extends BaseViewGroup {
    public boolean useElevation;
    public boolean useVisibility;

    protected VirtualHelper() {
        super(null);
    }

    @Override
    public void readAttributes(AttributeSet attrs) {
        super.readAttributes(attrs);
        if (attrs != null) {
            // Only the presence of these attributes matters here; their values are read later from
            // the view itself.
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.ConstraintLayout_Layout);
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                if (attr == StyleableIds.ConstraintLayout_Layout_android_visibility) {
                    this.useVisibility = true;
                } else if (attr == StyleableIds.ConstraintLayout_Layout_android_elevation) {
                    this.useElevation = true;
                }
            }
            a.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing is propagated unless at least one of the attributes appeared in XML.
        if (this.useVisibility || this.useElevation) {
            ViewParent parent = getParent();
            if (parent != null && (parent instanceof ConstraintContainer)) {
                ConstraintContainer container = (ConstraintContainer) parent;
                int visibility = getVisibility();
                // Elevation exists only from API 21, so older releases use 0, which also skips the
                // translationZ step below.
                float elevation = Build.VERSION.SDK_INT >= 21 ? getElevation() : 0.0f;
                for (int i = 0; i < this.referencedCount; i++) {
                    View view = container.getViewById(this.referencedIds[i]);
                    if (view != null) {
                        if (this.useVisibility) {
                            view.setVisibility(visibility);
                        }
                        if (this.useElevation && elevation > 0.0f && Build.VERSION.SDK_INT >= 21) {
                            // Elevation is added to the view's current translationZ; for example,
                            // 2 plus an elevation of 4 gives 6.
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; it does nothing here.
     */
    public void updatePreLayout(ActionGroup container, int width, int height) {
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // Runs after super so that applyLayoutFeatures sees the new elevation.
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }
}
