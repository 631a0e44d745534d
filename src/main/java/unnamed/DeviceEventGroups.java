/*
 * Gathers three handler arrays into one ordered two-dimensional table.
 */
package unnamed;

public class DeviceEventGroups extends BaseFuncs {

    public static final FuncItem[][] RECEIVER_GROUPS = new FuncItem[][]{
            HeadLampFuncs.funcs,
            AccOffOnReceivers.receivers,
            DashBoardFuncRepository.funcs,
    };
}
