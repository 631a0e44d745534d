package unnamed;

/**
 * A plugin that PluginManager declares. No event and no setting of the program asks for it, so it
 * never attaches itself and takes part in no broadcast.
 */
public class DummySurfaceManager implements SurfacePlugin {

    @Override
    public String getName() {
        return "DummySurfaceManager";
    }

    @Override
    public void tryAttachPlugin(ActivityHost.LifecycleEvent event) {
    }
}
