/*
 * Declares three abstract shared-element transition callbacks: one maps names to views, and the
 * other two report view lists at start and end.
 */
package unnamed;

import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class TransitionImpl {
    public abstract void onMapSharedElements(List<String> orig, Map<String, View> shareElements);
    public abstract void onSharedElementStart(List<String> resId, List<View> views, List<View> visibleViews);
    public abstract void onSharedElementEnd(List<String> resId, List<View> gone, List<View> invisible);
}
