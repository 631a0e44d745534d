/*
 * Runs on the main handler and reapplies the captured visibility to the captured adapters through
 * SkinManager.refreshSkins.
 */
package unnamed;

public class PostRefresh implements Runnable {
    public final DeferredSkinRefresh refresh;

    public PostRefresh(DeferredSkinRefresh refresh) {
        this.refresh = refresh;
    }

    @Override
    public void run() {
        SkinManager.refreshSkins(refresh.manager, refresh.adapters, refresh.visible);
    }
}
