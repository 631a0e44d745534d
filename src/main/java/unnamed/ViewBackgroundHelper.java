/*
 * Stores a SlotHolder and sets a view's background from its slot A: the night resource when the
 * flag is true, the skin resource otherwise. Without a holder or slot the view is left unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class ViewBackgroundHelper {
    public SlotHolder themeConfig;

    public void setThemeConfig(Context context, SlotHolder slotHolder) {
        this.themeConfig = slotHolder;
    }

    public void applyBackground(View view, boolean z) {
        SlotHolder slotHolder = this.themeConfig;
        if (slotHolder != null && slotHolder.getSlotA() != null) {
            view.setBackgroundResource(z ? this.themeConfig.getSlotA().getNightResId() : this.themeConfig.getSlotA().getSkinResId());
        }
    }
}
