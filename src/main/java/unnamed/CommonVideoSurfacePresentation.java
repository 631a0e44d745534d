/*
 * Adds only logging to the base presentation's create and destroy callbacks; each override calls
 * the superclass first, so the log line follows the base class's own setup or teardown.
 */
package unnamed;

public class CommonVideoSurfacePresentation extends BasePresentation {
    public CommonVideoSurfacePresentation(int virtualDisplayId, ExtScreen screen, RenderSurfaceCallback callback) {
        super(virtualDisplayId, screen, callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("CommonVedioSurfaceViewPresentation", "CommonVedioSurfaceViewPresentation onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("CommonVedioSurfaceViewPresentation", "CommonVedioSurfaceViewPresentation onDestroy");
    }
}
