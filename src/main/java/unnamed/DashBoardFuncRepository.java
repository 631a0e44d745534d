package unnamed;

/**
 * The functions of slot 2 of the vehicle group, which take the system intents that
 * DeviceAdapterManager.dispatchIntent hands on. No head unit's function of this slot is part of
 * this program, so the slot has nothing to pick and dispatchIntent finds no function.
 */
public class DashBoardFuncRepository {
    public static final VehicleModuleFuncGroup.IntentFunc[] funcs = new VehicleModuleFuncGroup.IntentFunc[0];
}
