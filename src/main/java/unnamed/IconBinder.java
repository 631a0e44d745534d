/*
 * Keeps a slot holder and sets an image view's resource from its D slot: the night resource when
 * selected, the skin resource otherwise, and nothing while either is null.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public class IconBinder {
    public SlotHolder iconInfo;

    public IconBinder() {
    }

    public void setIconInfo(Context context, SlotHolder slotHolder) {
        this.iconInfo = slotHolder;
    }

    public void applyIcon(ImageView imageView, boolean selected) {
        if (this.iconInfo != null && this.iconInfo.getSlotD() != null) {
            imageView.setImageResource(selected ? this.iconInfo.getSlotD().getNightResId() : this.iconInfo.getSlotD().getSkinResId());
        }
    }
}
