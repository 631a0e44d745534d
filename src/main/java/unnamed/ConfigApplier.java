/*
 * Groups static operations on a CoverController in pairs: a default form and a form that takes an
 * extra boolean, plus one apply form that also takes a map render status. Every body is empty, so
 * any call returns at once with no effect on the controller or its arguments.
 */
package unnamed;

public final class ConfigApplier {
    public static void applyDefault(CoverController coverController) {
    }

    public static void applyWithFlag(CoverController coverController, boolean z) {
    }

    public static void applyWithCallback(CoverController coverController, boolean z, MapStatusProvider.MapRenderStatus mapRenderStatus) {
    }

    public static void clearDefault(CoverController coverController) {
    }

    public static void clearWithFlag(CoverController coverController, boolean z) {
    }

    public static void refreshDefault(CoverController coverController) {
    }

    public static void refreshWithFlag(CoverController coverController, boolean z) {
    }

    public static void releaseDefault(CoverController coverController) {
    }

    public static void releaseWithFlag(CoverController coverController, boolean z) {
    }

    public static void resetDefault(CoverController coverController) {
    }

    public static void resetWithFlag(CoverController coverController, boolean z) {
    }
}
