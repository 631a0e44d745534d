/*
 * Builds and shows a menu popup anchored to a view, creating the popup lazily and discarding it
 * once it is dismissed. getPopup creates it on first use, picks a cascading or standard
 * implementation from the screen's smallest dimension, and copies in the menu, anchor, callback,
 * icon flag and gravity held here. show and showAt both refuse to display without an anchor, and
 * showAt also makes the popup modal and positions it by offsets. The shared dismiss listener
 * clears the cached popup, so the next show builds a fresh one, and then notifies the caller's
 * listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class MenuPopupHelper {
   public View anchorView;
   public final Context context;
   public MenuPresenter.Callback callback;
   public boolean forceShowIcon;
   public int gravity = Gravity.START;
   public final MenuBuilder menu;
   public final int defStyleAttr;
   public final int defStyleRes;
   public PopupWindow.OnDismissListener onDismissListener;
   public final boolean overlapAnchor;
   public BaseMenuPopup popup;
   /**
    * Installed on every popup this helper creates, so each dismissal is routed back into
    * onDismiss2.
    */
   public final PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
         MenuPopupHelper.this.onDismiss2();
      }
   };

   public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overlapAnchor, int defStyleAttr) {
      this(context, menu, anchorView, overlapAnchor, defStyleAttr, 0);
   }

   public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overlapAnchor, int defStyleAttr, int defStyleRes) {
      this.context = context;
      this.menu = menu;
      this.anchorView = anchorView;
      this.overlapAnchor = overlapAnchor;
      this.defStyleAttr = defStyleAttr;
      this.defStyleRes = defStyleRes;
   }

   public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
      this.onDismissListener = listener;
   }

   public void dismiss() {
      // Does nothing when no popup exists or the popup is already hidden.
      if (this.isShowing()) {
         this.popup.dismiss();
      }

   }

   public BaseMenuPopup getPopup() {
      // The popup stays cached until a dismiss clears it, so setters called in between act on this
      // same instance.
      if (this.popup == null) {
         this.popup = this.createPopup();
      }

      return this.popup;
   }

   public boolean isShowing() {
      boolean showing;
      if (this.popup != null && this.popup.isShowing()) {
         showing = true;
      } else {
         showing = false;
      }

      return showing;
   }

   public void onDismiss2() {
      // Clearing the reference makes isShowing report false and makes the next show build a new
      // popup with the current settings.
      this.popup = null;
      if (this.onDismissListener != null) {
         this.onDismissListener.onDismiss();
      }

   }

   public void checkAnchor() {
      // show returns false only when nothing is showing and no anchor is set, and that case
      // becomes an exception here.
      if (!this.show()) {
         throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
      }
   }

   public boolean show() {
      boolean shown = false;
      if (this.isShowing()) {
         shown = true;
      } else if (this.anchorView == null) {
         shown = false;
      } else {
         // Non-modal, at the anchor's default position with no offsets.
         this.showPopup(0, 0, false, false);
         shown = true;
      }

      return shown;
   }

   public void setAnchorView(View anchorView) {
      this.anchorView = anchorView;
   }

   public void setForceShowIcon(boolean forceShowIcon) {
      this.forceShowIcon = forceShowIcon;
      // An existing popup is updated in place; otherwise the value is applied when createPopup
      // runs.
      if (this.popup != null) {
         this.popup.setForceShowIcon(forceShowIcon);
      }

   }

   public void setGravity(int gravity) {
      this.gravity = gravity;
   }

   public boolean showAt(int x, int y) {
      boolean shown = false;
      if (this.isShowing()) {
         shown = true;
      } else if (this.anchorView == null) {
         shown = false;
      } else {
         // Modal, with x and y applied as offsets from the anchor.
         this.showPopup(x, y, true, true);
         shown = true;
      }

      return shown;
   }

   public final BaseMenuPopup createPopup() {
      WindowManager windowManager = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
      Display display = windowManager.getDefaultDisplay();
      Point size = new Point();
      // getRealSize, available from API 17, reports the full display size; older versions fall
      // back to getSize.
      if (Build.VERSION.SDK_INT >= 17) {
         display.getRealSize(size);
      } else {
         display.getSize(size);
      }

      // Cascading menus only on screens wide enough for them
      boolean cascading;
      if (Math.min(size.x, size.y) >= this.context.getResources().getDimensionPixelSize(Dimens.abc_cascading_menus_min_smallest_width)) {
         cascading = true;
      } else {
         cascading = false;
      }

      BaseMenuPopup newPopup;
      if (cascading) {
         newPopup = new CascadingMenuPopup(this.context, this.anchorView, this.defStyleAttr, this.defStyleRes, this.overlapAnchor);
      } else {
         newPopup = new StandardMenuPopup(this.context, this.menu, this.anchorView, this.defStyleAttr, this.defStyleRes, this.overlapAnchor);
      }

      // CascadingMenuPopup is not given the menu in its constructor, so setMenu supplies it here
      // for both kinds.
      newPopup.setMenu(this.menu);
      newPopup.setOnDismissListener(this.dismissListener);
      newPopup.setAnchorView(this.anchorView);
      newPopup.setCallback(this.callback);
      newPopup.setForceShowIcon(this.forceShowIcon);
      newPopup.setGravity(this.gravity);
      return newPopup;
   }

   public final void showPopup(int x, int y, boolean useOffsets, boolean modal) {
      BaseMenuPopup menuPopup = this.getPopup();
      menuPopup.setModal(modal);
      if (useOffsets) {
         // START and END are resolved to LEFT or RIGHT using the anchor's layout direction before
         // the horizontal bits are tested.
         int absoluteGravity = GravityCompat.getAbsoluteGravity(this.gravity, ViewCompat.getLayoutDirection(this.anchorView));
         // Right-aligned: measure the offset from the anchor's right edge
         if ((absoluteGravity & 7) == 5) {
            // Masking with 7 keeps the horizontal gravity bits, and 5 is RIGHT; subtracting the
            // anchor width makes x count from the anchor's right edge.
            x -= this.anchorView.getWidth();
         }

         menuPopup.setHorizontalOffset(x);
         menuPopup.setVerticalOffset(y);
         // Half of 48 density-independent pixels; at density 2.0 this is 48*2/2 = 48 px, so an
         // offset of (100, 200) gives bounds Rect(52, 152, 148, 248).
         int halfSize = (int)(48.0F * this.context.getResources().getDisplayMetrics().density / 2.0F);
         menuPopup.setBounds(new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize));
      }

      menuPopup.show();
   }

   public void setCallback(MenuPresenter.Callback callback) {
      this.callback = callback;
      // Keeps a live popup in sync, as setForceShowIcon does.
      if (this.popup != null) {
         this.popup.setCallback(callback);
      }

   }
}
