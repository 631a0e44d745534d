/*
 * Contracts for a view that shows a whole menu and for each item view inside it.
 */
package unnamed;

public interface MenuView {

    void initialize(MenuBuilder menu);

    interface ItemView {

        void initialize(MenuItemImpl itemData, int menuType);

        boolean prefersCondensedTitle();

        MenuItemImpl getItemData();
    }
}
