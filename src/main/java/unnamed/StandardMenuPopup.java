/*
 * Shows a Menu2 as a modal drop-down list anchored to a view, by wrapping a ListMenuPopup and
 * feeding it a MenuAdapterWrapper over the menu. tryShow wires the listeners and measures the
 * content width, then shows the popup, adding a title header if one is requested. A global-layout
 * listener keeps the popup following its anchor, or dismisses it once the anchor is hidden, and an
 * attach listener removes that layout listener when the anchor leaves its window. onDismiss is
 * final for an instance: it sets wasDismissed, so later show calls fail. Closing the menu, a
 * menu-key release and opening a submenu all route through dismiss or the menu's close.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class StandardMenuPopup extends BaseMenuPopup implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener, MenuItemListener, View.OnKeyListener {

    public static final int ITEM_LAYOUT = Layouts.abc_popup_menu_item_layout;
    public int contentWidth;
    public MenuItemListener.Callback callback;
    public ViewTreeObserver treeObserver;
    /**
     * Set in onDismiss and never cleared, so a dismissed instance reports not showing and tryShow
     * refuses to show it again.
     */
    public boolean wasDismissed;
    /**
     * The anchor captured at show time, kept separate from anchorView so that setAnchorView calls
     * made while showing do not affect listener cleanup or submenu placement.
     */
    public View shownAnchorView;
    public final boolean overflowOnly;
    public boolean showTitle;
    public final int popupStyleRes;
    public PopupWindow.OnDismissListener onDismissListener;
    public final int popupStyleAttr;
    public final int popupMaxWidth;
    public View anchorView;
    public final MenuAdapterWrapper adapter;
    public final ListMenuPopup popup;
    public final Context mContext;
    public final Menu2 mMenu;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The popup is re-shown so it tracks the anchor's new layout. The call is skipped when
            // no input method interaction is needed.
            if (!StandardMenuPopup.this.isShowing() || StandardMenuPopup.this.popup.isInputMethodNotNeeded()) {
                return;
            }
            View view = StandardMenuPopup.this.shownAnchorView;
            if (view == null || !view.isShown()) {
                StandardMenuPopup.this.dismiss();
            } else {
                StandardMenuPopup.this.popup.show();
            }
        }
    };
    public final View.OnAttachStateChangeListener attachStateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // A stale observer is swapped for the view's current one before removal, because
            // ViewTreeObserver methods throw on an observer that is no longer alive.
            ViewTreeObserver viewTreeObserver = StandardMenuPopup.this.treeObserver;
            if (viewTreeObserver != null) {
                if (!viewTreeObserver.isAlive()) {
                    StandardMenuPopup standardMenuPopup = StandardMenuPopup.this;
                    standardMenuPopup.treeObserver = view.getViewTreeObserver();
                }
                StandardMenuPopup standardMenuPopup2 = StandardMenuPopup.this;
                standardMenuPopup2.treeObserver.removeGlobalOnLayoutListener(standardMenuPopup2.globalLayoutListener);
            }
            view.removeOnAttachStateChangeListener(this);
        }
    };
    public int dropDownGravity = 0;
    /**
     * Caches contentWidth. It is cleared by updateMenuView so the next show re-measures the
     * changed menu.
     */
    public boolean hasContentWidth;

    public StandardMenuPopup(Context context, Menu2 menu, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        this.mContext = context;
        this.mMenu = menu;
        this.overflowOnly = overflowOnly;
        this.adapter = new MenuAdapterWrapper(this.mMenu, LayoutInflater.from(this.mContext), this.overflowOnly, ITEM_LAYOUT);
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
        Resources resources = context.getResources();
        // Caps the popup at the larger of half the screen width and the configured dimension: on a
        // 1080-pixel-wide display that is 540, unless the dimension is wider.
        this.popupMaxWidth = Math.max(resources.getDisplayMetrics().widthPixels / 2, resources.getDimensionPixelSize(Dimens.abc_config_prefDialogWidth));
        this.anchorView = anchorView;
        this.popup = new ListMenuPopup(this.mContext, null, this.popupStyleAttr, this.popupStyleRes);
        // Registers this popup as a presenter so the menu can call back updateMenuView and
        // onMenuClosed.
        menu.addMenuPresenter(this, context);
    }

    @Override
    public void setForceShowIcon(boolean forceShowIcon) {
        this.adapter.setForceShowIcon(forceShowIcon);
    }

    @Override
    public void setGravity(int gravity) {
        this.dropDownGravity = gravity;
    }

    @Override
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public void show() {
        if (!tryShow()) {
            // tryShow fails when the anchor is null, and also after the popup has been dismissed,
            // so this exception covers both cases.
            throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            this.popup.dismiss();
        }
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public ListView getListView() {
        return this.popup.getListView();
    }

    public final boolean tryShow() {
        View view;
        if (isShowing()) {
            return true;
        }
        if (this.wasDismissed || (view = this.anchorView) == null) {
            return false;
        }
        this.shownAnchorView = view;
        this.popup.setOnDismissListener((PopupWindow.OnDismissListener) this);
        this.popup.setOnItemClickListener((AdapterView.OnItemClickListener) this);
        this.popup.setModal(true);
        View shownView = this.shownAnchorView;
        // The layout listener is added only when no observer is held yet, so showing again does
        // not register it twice.
        boolean firstShow = this.treeObserver == null;
        this.treeObserver = shownView.getViewTreeObserver();
        if (firstShow) {
            this.treeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
        }
        shownView.addOnAttachStateChangeListener(this.attachStateChangeListener);
        this.popup.setAnchorView(shownView);
        this.popup.setDropDownGravity(this.dropDownGravity);
        if (!this.hasContentWidth) {
            this.contentWidth = measureContentWidth(this.adapter, null, this.mContext, this.popupMaxWidth);
            this.hasContentWidth = true;
        }
        this.popup.setContentWidth(this.contentWidth);
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, which keeps the popup from interacting
        // with the soft keyboard.
        this.popup.setInputMethodMode(2);
        this.popup.setEpicenterBounds(getBounds());
        // The popup is shown once so its list view can be read for the key listener and header. It
        // is shown a second time after the adapter is set, and the header is added before
        // setAdapter.
        this.popup.show();
        ListView listView = this.popup.getListView();
        listView.setOnKeyListener(this);
        if (this.showTitle && this.mMenu.getHeaderTitle() != null) {
            FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(this.mContext).inflate(Layouts.abc_popup_menu_header_item_layout, listView, false);
            TextView textView = (TextView) frameLayout.findViewById(android.R.id.title);
            if (textView != null) {
                textView.setText(this.mMenu.getHeaderTitle());
            }
            frameLayout.setEnabled(false);
            listView.addHeaderView(frameLayout, null, false);
        }
        this.popup.setAdapter(this.adapter);
        this.popup.show();
        return true;
    }

    @Override
    public boolean isShowing() {
        return !this.wasDismissed && this.popup.isShowing();
    }

    /**
     * Runs once per instance. It closes the menu, detaches both anchor listeners and only then
     * forwards to the caller's dismiss listener.
     */
    @Override
    public void onDismiss() {
        this.wasDismissed = true;
        this.mMenu.close();
        ViewTreeObserver viewTreeObserver = this.treeObserver;
        if (viewTreeObserver != null) {
            if (!viewTreeObserver.isAlive()) {
                // The shown anchor's current observer replaces a dead one, because removing a
                // listener from a dead observer throws.
                this.treeObserver = this.shownAnchorView.getViewTreeObserver();
            }
            this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
            this.treeObserver = null;
        }
        this.shownAnchorView.removeOnAttachStateChangeListener(this.attachStateChangeListener);
        PopupWindow.OnDismissListener onDismissListener = this.onDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public void updateMenuView(boolean cleared) {
        this.hasContentWidth = false;
        MenuAdapterWrapper menuAdapterWrapper = this.adapter;
        if (menuAdapterWrapper != null) {
            menuAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void setCallback(MenuItemListener.Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        // Menus with no visible items are not opened and return false.
        if (subMenuBuilder.hasVisibleItems()) {
            MenuPopupHelper menuPopupHelper = new MenuPopupHelper(this.mContext, subMenuBuilder, this.shownAnchorView, this.overflowOnly, this.popupStyleAttr, this.popupStyleRes);
            menuPopupHelper.setCallback(this.callback);
            menuPopupHelper.setForceShowIcon(BaseMenuPopup.hasVisibleIcon(subMenuBuilder));
            // The dismiss listener moves to the submenu helper and is cleared here, so closing
            // this popup does not fire it before the submenu goes away.
            menuPopupHelper.setOnDismissListener(this.onDismissListener);
            this.onDismissListener = null;
            this.mMenu.close(false);
            int horizontalOffset = this.popup.getHorizontalOffset();
            int verticalOffset = this.popup.getVerticalOffset();
            // Masking with 7 keeps the horizontal gravity, and 5 is RIGHT. For a right-aligned
            // drop-down with offset 0 and a 200-pixel anchor, the submenu opens at x = 200.
            if ((Gravity.getAbsoluteGravity(this.dropDownGravity, GravityHelper.getLayoutDirection(this.anchorView)) & 7) == 5) {
                horizontalOffset += this.anchorView.getWidth();
            }
            if (menuPopupHelper.showAt(horizontalOffset, verticalOffset)) {
                MenuItemListener.Callback callback = this.callback;
                if (callback != null) {
                    callback.onOpenSubMenu(subMenuBuilder);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only a release (action 1) of the menu key (82) dismisses. Every other key is left to the
        // list view.
        if (keyEvent.getAction() != 1 || keyCode != 82) {
            return false;
        }
        dismiss();
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void setMenu(Menu2 menu) {
    }

    @Override
    public void onMenuClosed(Menu2 menu, boolean allMenusAreClosing) {
        // Close events for other menus, such as a submenu, are ignored here.
        if (menu != this.mMenu) {
            return;
        }
        dismiss();
        MenuItemListener.Callback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public void setHorizontalOffset(int x) {
        this.popup.setHorizontalOffset(x);
    }

    @Override
    public void setVerticalOffset(int y) {
        this.popup.setVerticalOffset(y);
    }

    @Override
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }
}
