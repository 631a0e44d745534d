package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Whether the downloaded code version was applied at this start: MapApplicationProxy passes it in
 * the application's arguments ("apply_version", true when DexLoader installed the version's dex).
 * handleEvent answers 1 for an applied version, 0 otherwise.
 */
public class VersionApplyPlugin {
    public boolean versionApplied;

    public void initialize(Context context, Bundle args) {
        versionApplied = args != null && args.getBoolean("apply_version", false);
    }

    public int handleEvent(Object event) {
        return versionApplied ? 1 : 0;
    }
}
