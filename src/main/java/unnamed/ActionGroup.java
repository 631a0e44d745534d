/*
 * An action list that, on any change event, marks each non-null item among the first itemCount
 * entries as dirty.
 */
package unnamed;

public class ActionGroup
  extends ActionList
{
  public boolean dirty = false;
  
  public ActionGroup()
  {
    new ActionRegistry.Entry();
  }
  
  public void markAllDirty()
  {
    for (int i = 0; i < this.itemCount; i++)
    {
      ActionItem localActionItem = this.items[i];
      if (localActionItem != null) {
        localActionItem.setDirty(true);
      }
    }
  }
  
  public boolean isDirty()
  {
    return this.dirty;
  }
  
  @Override
  public void onChanged(ActionEvent paramActionEvent)
  {
    markAllDirty();
  }
}
