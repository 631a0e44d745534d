package unnamed;

import android.app.Activity;

/**
 * Function group of type 1 (display): slot 0 opens the head unit's network settings, slot 1 puts
 * the screen in and out of its full-screen (dysmorphism) mode, slot 2 takes the map operation
 * broadcasts and slot 3 works out the system UI flags.
 */
public class DisplayService extends FuncGroup {
    /**
     * No head unit function of slots 0 and 3 is part of this program, so those slots stay empty.
     */
    public static final FuncItem[][] FUNC_GROUPS = new FuncItem[][]{
            new NetworkSettingFunc[0],
            DysmorphismAdapter.dysmorphismStates,
            MapOperateReceivers.receivers,
            new FlagPolicy[0],
    };

    public interface NetworkSettingFunc extends FuncItem {
        boolean showNetworkSetting();
    }

    public interface DysmorphismFunc extends FuncItem {
        void setDysmorphismState(Activity activity, boolean fullScreen);

        void refreshDysmorphismState(Activity activity, boolean fullScreen);

        boolean isDysmorphism();
    }

    public interface Receiver extends FuncItem, FuncItem.FuncImplBase {
    }

    public interface FlagPolicy extends FuncItem {
        int computeSystemUiFlag(int flag, int systemUiType, boolean isLight);
    }

    @Override
    public FuncItem[][] getFuncRepository() {
        return FUNC_GROUPS;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getGroupName() {
        return "DisplayModuleFuncGroup";
    }
}
