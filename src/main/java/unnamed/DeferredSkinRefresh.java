/*
 * Deferred skin refresh. When run while not cancelled, it posts a PostRefresh to the manager's
 * main-thread handler, which reapplies the stored visibility to the stored adapters. cancelled is
 * checked only at run time.
 */
package unnamed;

import java.util.List;

public class DeferredSkinRefresh implements SkinManager.SkinTask {
    public final SkinManager manager;
    public final List adapters;
    public final boolean visible;
    public boolean cancelled;

    public DeferredSkinRefresh(SkinManager manager, List adapters, boolean visible) {
        this.manager = manager;
        this.adapters = adapters;
        this.visible = visible;
        this.cancelled = false;
    }

    @Override
    public void run() {
        if (!cancelled) {
            SkinManager.getMainHandler(manager).post(new PostRefresh(this));
        }
    }
}
