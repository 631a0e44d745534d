/*
 * Shows the items of a Menu2 as a list, taken either from its visible items or from its non-action
 * items. The expanded item, if any, is left out. updateSelection stores that item's index in
 * selectedIndex, and it runs on construction and on each notifyDataSetChanged. getCount and
 * getItem use the index to skip the item. getView fills ListMenuItemView rows and turns on a group
 * divider where the group id changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public class MenuAdapterWrapper extends BaseAdapter {
    public final LayoutInflater inflater;
    /**
     * Layout resource inflated for a row when no view is recycled; getView casts it to
     * ListMenuItemView.
     */
    public final int itemLayout;
    public Menu2 menu;
    public boolean forceShowIcon;
    public int selectedIndex = -1;
    public final boolean useVisibleItems;

    public MenuAdapterWrapper(Menu2 menu, LayoutInflater inflater, boolean useVisibleItems, int itemLayout) {
        this.useVisibleItems = useVisibleItems;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayout = itemLayout;
        updateSelection();
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public Menu2 getMenu() {
        return this.menu;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        ArrayList<MenuItemImpl> items = this.useVisibleItems ? this.menu.getVisibleItems() : this.menu.getNonActionItems();
        int i = this.selectedIndex;
        // One less than the list size while an item is hidden. With 5 items and selectedIndex 2
        // the count is 4.
        return i < 0 ? items.size() : items.size() - 1;
    }

    @Override // android.widget.Adapter
    public MenuItemImpl getItem(int i) {
        // With 5 items and selectedIndex 2, positions 0 and 1 map to items 0 and 1, and positions
        // 2 and 3 map to items 3 and 4.
        ArrayList<MenuItemImpl> items = this.useVisibleItems ? this.menu.getVisibleItems() : this.menu.getNonActionItems();
        int i2 = this.selectedIndex;
        // the selected item is hidden, so later positions shift by one
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return items.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The id is just the adapter position.
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayout, viewGroup, false);
        }
        int groupId = getItem(i).getGroupId();
        int i2 = i - 1;
        // Row 0 compares its group with itself, so it never gets a divider. Other rows get one
        // when their group differs from the row above.
        int groupId2 = i2 >= 0 ? getItem(i2).getGroupId() : groupId;
        ((ListMenuItemView) view).setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && groupId != groupId2);
        MenuView.ItemView itemView = (MenuView.ItemView) view;
        if (this.forceShowIcon) {
            ((ListMenuItemView) view).setForceShowIcon(true);
        }
        itemView.initialize(getItem(i), 0);
        return view;
    }

    @Override // android.widget.BaseAdapter
    public void notifyDataSetChanged() {
        // The hidden index is recomputed before observers are told, so getCount and getItem agree
        // with the new menu state.
        updateSelection();
        super.notifyDataSetChanged();
    }

    /**
     * Sets selectedIndex to the expanded item's index in the adapter's items, or to -1 when nothing
     * is expanded or the item is not found.
     */
    public void updateSelection() {
        MenuItemImpl expandedItem = this.menu.getExpandedItem();
        if (expandedItem != null) {
            ArrayList<MenuItemImpl> items = this.useVisibleItems ? this.menu.getVisibleItems() : this.menu.getNonActionItems();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (items.get(i) == expandedItem) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }
        this.selectedIndex = -1;
    }
}
