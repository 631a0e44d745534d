/*
 * Shows a menu's non-action items as a list, through MenuAdapter, inside an ExpandedMenuView that
 * is inflated once. The adapter reads the menu on every call, leaves out the first itemOffset
 * items and hides the item that is currently expanded. initForMenu must supply the menu before the
 * adapter is built or the view is created. Row clicks go back to the menu as item actions. Closing
 * the menu and opening a submenu are reported to the registered callback.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ExpandedMenuView;

import java.util.ArrayList;

public class ExpandedMenuPresenter implements MenuItemListener, AdapterView.OnItemClickListener {
    public MenuAdapter adapter;
    public Callback callback;
    public int itemLayoutRes;
    public Context context;
    /**
     * Number of leading non-action items that the adapter leaves out of the list.
     */
    public int itemOffset;
    public LayoutInflater inflater;
    public int themeRes;
    public ExpandedMenuView expandedMenuView;
    public Menu2 menu;

    public class MenuAdapter extends BaseAdapter {
        /**
         * Index of the expanded item within the menu's non-action items, or -1 when none of them
         * is expanded.
         */
        public int expandedIndex = -1;

        public MenuAdapter() {
            findExpandedIndex();
        }

        /**
         * Matches by reference, not by equals, and keeps the first hit. If the expanded item is
         * not among the non-action items, the index stays -1.
         */
        public void findExpandedIndex() {
            MenuItemImpl expandedItem = ExpandedMenuPresenter.this.menu.getExpandedItem();
            if (expandedItem != null) {
                ArrayList<MenuItemImpl> items = ExpandedMenuPresenter.this.menu.getNonActionItems();
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    if (items.get(i) == expandedItem) {
                        this.expandedIndex = i;
                        return;
                    }
                }
            }
            this.expandedIndex = -1;
        }

        @Override
        public int getCount() {
            // Example: 6 non-action items, itemOffset 1 and an expanded item gives 6 - 1 - 1 = 4
            // rows.
            int size = ExpandedMenuPresenter.this.menu.getNonActionItems().size() - ExpandedMenuPresenter.this.itemOffset;
            if (this.expandedIndex < 0) {
                return size;
            }
            return size - 1;
        }

        @Override
        public MenuItemImpl getItem(int i) {
            ArrayList<MenuItemImpl> items = ExpandedMenuPresenter.this.menu.getNonActionItems();
            int position = i + ExpandedMenuPresenter.this.itemOffset;
            int expanded = this.expandedIndex;
            // skip the expanded item
            if (expanded >= 0 && position >= expanded) {
                position++;
            }
            return items.get(position);
        }

        @Override
        public long getItemId(int i) {
            // The id is only the row position, so it does not follow an item when rows shift.
            return (long) i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled view is reused as it is. The layout in itemLayoutRes must implement
            // MenuView.ItemView, or the cast below throws.
            if (view == null) {
                view = ExpandedMenuPresenter.this.inflater.inflate(ExpandedMenuPresenter.this.itemLayoutRes, viewGroup, false);
            }
            ((MenuView.ItemView) view).initialize(getItem(i), 0);
            return view;
        }

        @Override
        public void notifyDataSetChanged() {
            // The expanded index is recomputed before listeners are told, so the getCount and
            // getItem calls that follow see the new state.
            findExpandedIndex();
            super.notifyDataSetChanged();
        }
    }

    /**
     * themeRes is 0 here, so a later initForMenu swaps in its context but keeps this inflater.
     */
    public ExpandedMenuPresenter(Context context, int i) {
        this(i, 0);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public boolean expandItemActionView(Menu2 menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean collapseItemActionView(Menu2 menu, MenuItemImpl item) {
        return false;
    }

    public ListAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new MenuAdapter();
        }
        return this.adapter;
    }

    @Override
    public void initForMenu(Context context, Menu2 menu) {
        // A non-zero theme always wraps the given context and rebuilds the inflater. With theme 0,
        // the context is replaced only if one was already set. If none was set, context and
        // inflater stay unset, and createMenuView needs the inflater.
        if (this.themeRes != 0) {
            this.context = new ContextThemeWrapper(context, this.themeRes);
            this.inflater = LayoutInflater.from(this.context);
        } else if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(this.context);
            }
        }
        this.menu = menu;
        // The menu has just been replaced, so an adapter that already exists is refreshed against
        // it.
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCloseMenu(Menu2 menu, boolean closing) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(menu, closing);
        }
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        // A submenu with no visible items is not opened, and the callback is not told. Otherwise a
        // popup is shown with no window token before the callback hears of it.
        if (!subMenuBuilder.hasVisibleItems()) {
            return false;
        }
        new MenuPopupHelper(subMenuBuilder).show((IBinder) null);
        Callback callback = this.callback;
        if (callback != null) {
            callback.onOpenSubMenu(subMenuBuilder);
        }
        return true;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    public ExpandedMenuPresenter(int itemLayoutRes, int themeRes) {
        this.themeRes = themeRes;
        this.itemLayoutRes = itemLayoutRes;
    }

    /**
     * Inflated only on the first call; later calls return the same view and ignore viewGroup. The
     * view shares the adapter that getAdapter returns, and clicks come back to onItemClick.
     */
    public MenuView createMenuView(ViewGroup viewGroup) {
        if (this.expandedMenuView == null) {
            this.expandedMenuView = (ExpandedMenuView) this.inflater.inflate(Layouts.abc_expanded_menu_layout, viewGroup, false);
            if (this.adapter == null) {
                this.adapter = new MenuAdapter();
            }
            this.expandedMenuView.setAdapter(this.adapter);
            this.expandedMenuView.setOnItemClickListener(this);
        }
        return this.expandedMenuView;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position goes through getItem, so the offset and the hidden expanded item are taken
        // into account.
        this.menu.performItemAction(this.adapter.getItem(position), this, 0);
    }
}
