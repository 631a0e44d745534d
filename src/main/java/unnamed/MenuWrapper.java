/*
 * Maps support menu items and submenus to wrapper objects, reusing one wrapper per source object
 * through two lazily created caches. The wrap methods wrap only instances of the support types and
 * return anything else unchanged. The remove methods prune only the item cache, while clearCache
 * empties both. Each new wrapper receives the shared context.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {

    public final Context context;

    /**
     * Null until the first support item is wrapped; the remove methods treat null as nothing to
     * remove.
     */
    public SimpleArrayMap<SupportMenuItem, MenuItem> menuItemCache;

    public SimpleArrayMap<SupportSubMenu, SubMenu> subMenuCache;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (menuItemCache == null) {
                menuItemCache = new SimpleArrayMap<SupportMenuItem, MenuItem>();
            }

            // Keyed by the source item, so repeated calls with the same item return the same
            // wrapper instance.
            MenuItem wrappedMenuItem = menuItemCache.get(menuItem);
            if (wrappedMenuItem == null) {
                wrappedMenuItem = new MenuItemWrapper(context, supportMenuItem);
                menuItemCache.put(supportMenuItem, wrappedMenuItem);
            }
            return wrappedMenuItem;
        }
        return menuItem;
    }

    public final void clearCache() {
        if (menuItemCache != null) {
            menuItemCache.clear();
        }
        if (subMenuCache != null) {
            subMenuCache.clear();
        }
    }

    public final void removeItemById(int id) {
        if (menuItemCache == null) {
            return;
        }

        // Stops at the first cached wrapper with this id, so only one entry is removed even if
        // several share it.
        for (int i = 0; i < menuItemCache.size(); i++) {
            MenuItem item = menuItemCache.valueAt(i);
            if (item.getItemId() == id) {
                menuItemCache.removeAt(i);
                break;
            }
        }
    }

    public final void removeGroup(int groupId) {
        if (menuItemCache == null) {
            return;
        }

        // Unlike removeItemById, this scans the whole cache and removes every wrapper in the
        // group.
        for (int i = 0; i < menuItemCache.size(); i++) {
            MenuItem item = menuItemCache.valueAt(i);
            if (item.getGroupId() == groupId) {
                menuItemCache.removeAt(i);
                // Step back: the next entry has moved into this index
                i--;
            }
        }
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;

            if (subMenuCache == null) {
                subMenuCache = new SimpleArrayMap<SupportSubMenu, SubMenu>();
            }

            // Keyed by the source submenu, so each one gets exactly one SubMenuWrapper until the
            // cache is cleared.
            SubMenu wrappedSubMenu = subMenuCache.get(supportSubMenu);
            if (wrappedSubMenu == null) {
                wrappedSubMenu = new SubMenuWrapper(context, supportSubMenu);
                subMenuCache.put(supportSubMenu, wrappedSubMenu);
            }
            return wrappedSubMenu;
        }
        return subMenu;
    }
}
