package unnamed;

/**
 * Function group of type 0 (launcher and system functions), whose items come from
 * LauncherModuleGroup.FUNC_GROUPS.
 */
public class LauncherService extends FuncGroup {

    /**
     * Opens the head unit's own launcher.
     */
    public interface SystemLauncherFunc extends FuncItem {
        boolean openSystemLauncher();
    }

    @Override
    public FuncItem[][] getFuncRepository() {
        return LauncherModuleGroup.FUNC_GROUPS;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getGroupName() {
        return "LauncherService";
    }
}
