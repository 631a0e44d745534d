package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.DrawableWrapper;
import android.os.Build;

/**
 * Whether a drawable can be mutated without breaking the drawables it is made of.
 */
public final class DrawableUtils {

    public static boolean canSafelyMutate(Drawable drawable) {
        if (drawable instanceof DrawableContainer) {
            Drawable.ConstantState state = drawable.getConstantState();
            if (state instanceof DrawableContainer.DrawableContainerState) {
                for (Drawable child : ((DrawableContainer.DrawableContainerState) state).getChildren()) {
                    if (child != null && !canSafelyMutate(child)) {
                        return false;
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= 23 && drawable instanceof DrawableWrapper) {
            Drawable inner = ((DrawableWrapper) drawable).getDrawable();
            return inner == null || canSafelyMutate(inner);
        }
        return drawable != null;
    }
}
