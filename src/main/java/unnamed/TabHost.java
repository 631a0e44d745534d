package unnamed;

/**
 * Declares creating a tab from an ActionMode callback and adding or removing tabs.
 */
public interface TabHost {
    ActionMode createTab(ActionMode.ActionModeCallback callback);

    void addTab(ActionMode tabView);

    void removeTab(ActionMode tabView);
}
