package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * A tint to apply to a drawable: a colour list, a blend mode, or both. The has* flags tell which
 * parts are set, since null is a valid value.
 */
public class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;

    public void clear() {
        tintList = null;
        hasTintList = false;
        tintMode = null;
        hasTintMode = false;
    }
}
