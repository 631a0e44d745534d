package unnamed;

import java.util.List;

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

    /**
     * Gives the USB disk paths that updates are read from; setPaths hands it a path found by a
     * broadcast.
     */
    public interface UsbUpdateFunc extends FuncItem {
        List<String> getPaths();

        void setPaths(String... paths);
    }

    /**
     * Takes the storage mount broadcasts; getPath gives the USB disk path that the last one
     * mounted, or null.
     */
    public interface UsbReceiverHandler extends FuncItem, FuncItem.FuncImplBase {
        String getPath();
    }

    /**
     * Told each change of the drive state (navigation started, stopped and so on).
     */
    public interface DriveStateFunc extends FuncItem {
        void onDriveStateChanged(int driveState);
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
