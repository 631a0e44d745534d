package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * <p>操作Fragment的入口</p>
 */
abstract public class FragmentHost {

    public abstract View findViewById(int id);

    /**
     * Builds the fragment by class name through the framework's reflective instantiate.
     */
    @Deprecated
    public Fragment createFragment(Context context, String name, Bundle args) {
        return Fragment.instantiate(context, name, args);
    }

    /**
     * @return Whether the container is ready to provide fragment-loading component
     */
    public abstract boolean isReady();
}
