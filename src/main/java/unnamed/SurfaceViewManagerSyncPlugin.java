package unnamed;

/**
 * A plugin that PluginManager declares. No event and no setting of the program asks for it, so it
 * never attaches itself and takes part in no broadcast.
 */
public class SurfaceViewManagerSyncPlugin implements SurfacePlugin {

    @Override
    public String getName() {
        return "SurfaceViewManagerSyncPlugin";
    }

    @Override
    public void tryAttachPlugin(ActivityHost.LifecycleEvent event) {
    }
}
