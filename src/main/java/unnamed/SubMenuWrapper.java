/*
 * Adapts a SupportSubMenu to the platform SubMenu interface. Header and icon setters forward to
 * the wrapped menu and return this wrapper rather than the inner object, so chained calls stay on
 * the platform type. getItem wraps the inner item through the inherited wrapMenuItem.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends MenuWrapper implements SubMenu {
    /**
     * Kept as its own typed field so submenu-only calls need no cast of the menu passed to the
     * superclass.
     */
    public final SupportSubMenu innerMenu;

    @Override
    public MenuItem getItem() {
        return wrapMenuItem(this.innerMenu.getItem());
    }

    public SubMenuWrapper(Context context, SupportSubMenu supportSubMenu) {
        super(context, supportSubMenu);
        this.innerMenu = supportSubMenu;
    }

    @Override
    public SubMenu setHeaderTitle(int i) {
        this.innerMenu.setHeaderTitle(i);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence charSequence) {
        this.innerMenu.setHeaderTitle(charSequence);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int i) {
        this.innerMenu.setHeaderIcon(i);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable drawable) {
        this.innerMenu.setHeaderIcon(drawable);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        this.innerMenu.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        // clearHeader returns nothing, so there is nothing to chain.
        this.innerMenu.clearHeader();
    }

    @Override
    public SubMenu setIcon(int i) {
        this.innerMenu.setIcon(i);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable drawable) {
        this.innerMenu.setIcon(drawable);
        return this;
    }
}
