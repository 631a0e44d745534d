/*
 * Declares function group type 7, named VehicleModuleFuncGroup, whose items come from
 * DeviceEventGroups.RECEIVER_GROUPS. It also declares the listener and intent interfaces that
 * those items can implement.
 */
package unnamed;

import android.content.Intent;

public class VehicleModuleFuncGroup extends FuncGroup {
    public interface CountingModuleListener extends FuncItem, FuncItem.FuncImplBase {
        /**
         * Implementations report a count alongside the base function behaviour.
         */
        int getCount();
    }

    public interface ModuleEventListener extends FuncItem, FuncItem.ListenerFunc {
    }

    public interface ModuleListener extends FuncItem, FuncItem.FuncImplBase {
    }

    /**
     * Takes the system intents that DeviceAdapterManager.dispatchIntent hands on, by their KEY_TYPE.
     */
    public interface IntentFunc extends FuncItem {
        void dispatchIntent(int type, Intent intent);
    }

    @Override
    public FuncItem[][] getFuncRepository() {
        return DeviceEventGroups.RECEIVER_GROUPS;
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public String getGroupName() {
        return "VehicleModuleFuncGroup";
    }


}
