package unnamed;

public class UserModuleFuncGroup extends FuncGroup {
    /**
     * Shows the head unit's own user login; returns true when the login was handled.
     */
    public interface UserFunc extends FuncItem{
        boolean launch();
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
