/*
 * Loads up to four drawables from a stored SlotHolder and sets them as a TextView's compound
 * drawables. setConfig must run before applyCompoundDrawables, which does nothing while the config
 * is null or all four slots are empty.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class CompoundDrawableHelper {
  public SlotHolder config;
  public CompoundDrawableHelper() {
    super();
  }
  /**
   * Returns null when the item is missing or has no positive skin id; when disabled, the night id
   * is used instead, and a non-positive night id also gives null.
   */
  public final Drawable loadDrawable(Context context, AdItem item, boolean disabled) {
    if(item != null && item.getSkinResId() > 0) {
      int resId = item.getSkinResId();
      if(disabled) {
        resId = item.getNightResId();
      }

      if(resId > 0) {
        Drawable drawable = context.getResources().getDrawable(resId);
        if(drawable != null) {
          // setCompoundDrawables draws nothing without bounds, so each drawable is sized to its
          // own minimum width and height.
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }

        return drawable;
      }
    }

    return null;
  }
  public void setConfig(Context context, SlotHolder config) {
    this.config = config;
  }
  public void applyCompoundDrawables(TextView view, boolean disabled) {
    if(this.config == null) {
      return;
    }

    if(this.config.getSlotE() == null && this.config.getSlotG() == null && this.config.getSlotF() == null && this.config.getSlotH() == null) {
      return;
    }

    Drawable left = this.loadDrawable(view.getContext(), this.config.getSlotE(), disabled);
    Drawable right = this.loadDrawable(view.getContext(), this.config.getSlotF(), disabled);
    // Slots follow setCompoundDrawables' argument order: E on the left, G on top, F on the right,
    // H at the bottom; empty slots give null and leave that side blank.
    view.setCompoundDrawables(left, this.loadDrawable(view.getContext(), this.config.getSlotG(), disabled), right, this.loadDrawable(view.getContext(), this.config.getSlotH(), disabled));
  }
}
