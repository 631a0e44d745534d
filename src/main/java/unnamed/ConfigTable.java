/*
 * Gathers six FuncItem tables from separate classes into one static two-dimensional array, in
 * fixed order.
 */
package unnamed;

public class ConfigTable extends BaseFuncs {
    public final static FuncItem[][] tables = {
        DeviceRules.RULES,
        CharTransforms.transforms,
        SnrShowRepository.snrMappers,
        MountAngleProviders.mountAngleProviders,
        DrPosCallbacks.LISTENERS,
        MapMatchFeedbackProviders.feedbackFuncs
    };
}
