/*
 * FuncGroup of type 2 named "LifecycleModuleFuncGroup" whose repository is an empty array, so it
 * supplies no FuncItems.
 */
package unnamed;

public class LifecycleFuncGroup extends FuncGroup {
    @Override
    public FuncItem[][] getFuncRepository() {
        return new FuncItem[][]{};
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public String getGroupName() {
        return "LifecycleModuleFuncGroup";
    }
}
