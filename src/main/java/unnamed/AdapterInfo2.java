package unnamed;

import android.util.SparseArray;

/**
 * One record of the device adapter repository: the device features it applies to, its config
 * entries and the function picked for each slot of each function group.
 */
public class AdapterInfo2 {
    public String id = "";
    /**
     * 0: matched by features; 1: takes its config and groups from an earlier record; 2: coverage.
     */
    public int matchType;
    public int businessType;
    public int priority;
    public DeviceFeature feature;
    public AdapterConfigGroup configGroup;
    public SparseArray<FuncGroup> funcGroups;

    /**
     * One empty group of each type, keyed by its type, which is also its position in a record.
     */
    public static SparseArray<FuncGroup> createFuncGroups() {
        FuncGroup[] groups = {new LauncherService(), new DisplayService(), new LifecycleFuncGroup(),
                new GuideModuleFuncGroup(), new UserModuleFuncGroup(), new VoiceFuncGroup(),
                new LocationModuleFuncGroup(), new VehicleModuleFuncGroup()};
        SparseArray<FuncGroup> funcGroups = new SparseArray<>();
        for (FuncGroup group : groups) {
            funcGroups.put(group.getType(), group);
        }
        return funcGroups;
    }

    /**
     * Parses the config entries and the function groups now, so that their tables can be read
     * directly.
     */
    public void prepare() {
        if (configGroup != null) {
            configGroup.getEntries();
        }
        for (int i = 0; funcGroups != null && i < funcGroups.size(); i++) {
            funcGroups.valueAt(i).inflate();
        }
    }

    @Override
    public String toString() {
        return "AdapterInfo{id=" + id + ", matchType=" + matchType + ", businessType=" + businessType
                + ", feature=" + feature + ", configGroup=" + (configGroup == null ? "" : configGroup.toConfigString()) + "}";
    }
}
