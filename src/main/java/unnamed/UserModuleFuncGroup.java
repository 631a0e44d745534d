package unnamed;

public class UserModuleFuncGroup extends FuncGroup {
    /**
     * An entry for this group that also reports whether it is enabled.
     */
    public interface UserFunc extends FuncItem{
        boolean isEnabled();
    }

    @Override
    public FuncItem[][] getFuncRepository() {
        return CarLoginRegistry.loginActionGroups;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public String getGroupName() {
        return "UserModuleFuncGroup";
    }


}
