/*
 * Inflates a menu container once and keeps its children in step with the menu's visible items,
 * reusing item views where it can. getMenuView inflates layoutRes lazily and fills it through
 * updateMenuView. That method walks the visible items, lets a subclass filter them with
 * shouldIncludeItem and fill them with bindItemView, then removes leftover children. Without a
 * menu from initialize, updateMenuView only trims the container. Close and submenu events go to
 * the callback given to setCallback, when one is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseMenuPresenter implements MenuItemListener {

    public Context menuContext;
    public Context context;
    public Menu2 menu;
    public LayoutInflater inflater;
    public MenuView menuView;
    public MenuItemListener.Callback callback;
    public int layoutRes;
    public int itemLayoutRes;
    /**
     * Item views are inflated with the inflater built from this constructor's context, not from
     * the context later passed to initialize.
     */
    public BaseMenuPresenter(Context context, int layoutRes, int itemLayoutRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        this.itemLayoutRes = itemLayoutRes;
    }

    @Override
    public void initialize(Context context, Menu2 menu) {
        this.menuContext = context;
        LayoutInflater.from(this.menuContext);
        this.menu = menu;
    }

    public void setId(int id) {
    }

    /**
     * Inflates and fills the container only on the first call; later calls return that same view
     * whatever root they pass, so the first root decides the inflated layout params.
     */
    public MenuView getMenuView(ViewGroup root) {
        if (this.menuView == null) {
            this.menuView = (MenuView) this.inflater.inflate(this.layoutRes, root, false);
            this.menuView.initialize(this.menu);
            this.updateMenuView(true);
        }

        return this.menuView;
    }

    /**
     * childIndex counts only items that passed shouldIncludeItem, so the nth included item lands
     * at child n: with visible items A, B, C and B excluded, A is bound into child 0, C into child
     * 1, and a third child left from an earlier pass is removed below.
     */
    @Override
    public void updateMenuView(boolean cleared) {
        ViewGroup parent = (ViewGroup) this.menuView;
        if (parent == null) {
            return;
        }

        int childIndex = 0;
        if (this.menu != null) {
            this.menu.flagActionItems();
            ArrayList visibleItems = this.menu.getVisibleItems();
            int itemCount = visibleItems.size();

            MenuItemImpl prevItemData;
            MenuItemImpl itemData;
            for(int i = 0; i < itemCount; ++i) {
                itemData = (MenuItemImpl)visibleItems.get(i);
                if (this.shouldIncludeItem(childIndex, itemData)) {
                    View convertView = parent.getChildAt(childIndex);
                    if (convertView instanceof MenuView.ItemView) {
                        prevItemData = ((MenuView.ItemView)convertView).getItemData();
                    } else {
                        prevItemData = null;
                    }

                    View itemView = this.getItemView(itemData, convertView, parent);
                    // A reused view that now shows a different item drops its pressed state and
                    // skips drawable animations, so the old item's touch feedback does not carry
                    // over.
                    if (itemData != prevItemData) {
                        itemView.setPressed(false);
                        itemView.jumpDrawablesToCurrentState();
                    }

                    // Only a newly created view needs inserting; a recycled child already sits at
                    // this index.
                    if (itemView != convertView) {
                        this.addItemView(itemView, childIndex);
                    }

                    ++childIndex;
                }
            }
        }

        // The index advances only when removeItemView declines; after a removal the next child has
        // shifted into the same index.
        while(childIndex < parent.getChildCount()) {
            if (!this.removeItemView(parent, childIndex)) {
                ++childIndex;
            }
        }

    }

    public void addItemView(View itemInvoker, int index) {
        ViewGroup currentParent = (ViewGroup)itemInvoker.getParent();
        if (currentParent != null) {
            currentParent.removeView(itemInvoker);
        }

        ((ViewGroup)this.menuView).addView(itemInvoker, index);
    }

    public boolean removeItemView(ViewGroup parent, int childIndex) {
        parent.removeViewAt(childIndex);
        return true;
    }

    public abstract void bindItemView(MenuItemImpl itemData, MenuView.ItemView itemView);

    public abstract boolean shouldIncludeItem(int childIndex, MenuItemImpl item);

    @Override
    public boolean expandItemActionView(Menu2 menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(Menu2 menu, MenuItemImpl item) {
        return false;
    }


    @Override
    public void setCallback(MenuItemListener.Callback cb) {
        this.callback = cb;
    }

    public MenuItemListener.Callback getCallback() {
        return this.callback;
    }

    public MenuView.ItemView createItemView(ViewGroup parent) {
        return (MenuView.ItemView)this.inflater.inflate(this.itemLayoutRes, parent, false);
    }

    public View getItemView(MenuItemImpl itemData, View convertView, ViewGroup parent) {
        MenuView.ItemView itemView;
        if (convertView instanceof MenuView.ItemView) {
            itemView = (MenuView.ItemView)convertView;
        } else {
            itemView = this.createItemView(parent);
        }

        this.bindItemView(itemData, itemView);
        return (View)itemView;
    }

    @Override
    public void onMenuClosed(Menu2 menu, boolean allMenusAreClosing) {
        if (this.callback != null) {
            this.callback.onCloseMenu(menu, allMenusAreClosing);
        }

    }

    @Override
    public boolean onSubMenuSelected(SubMenu2 subMenu) {
        if (this.callback != null) {
            // A null submenu is passed on as the root menu.
            return callback.onOpenSubMenu(subMenu == null ? menu : subMenu);
        } else {
            return false;
        }
    }
}
