/*
 * Abstract adapter for transition objects passed around as plain Object, plus shared-element
 * helpers that work directly on views. Subclasses supply the transition operations. The concrete
 * methods collect named or visible views, clear and swap transition names, and hand Runnables to
 * ViewTasks.schedule to put names back. Those Runnables read the given lists and map only when
 * they run, so the lists and map must stay unchanged until then.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("UnknownNullness")
public abstract class SharedElementHelper {
    public abstract boolean canHandleTransition(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract void combineTransitions(Object transition, Object first, ArrayList<View> firstViews, Object second, ArrayList<View> secondViews, Object third, ArrayList<View> thirdViews);

    public abstract void setTargetList(Object transition, ArrayList<View> views);

    public abstract void setTargetView(Object transition, View view);

    public abstract Object mergeTransitionGroup(Object first, Object second, Object third);

    public abstract Object mergeTransitions(Object first, Object second, Object third);

    public abstract void beginTransition(ViewGroup sceneRoot, Object transition);

    public abstract void setEpicenter(Object transition, Rect epicenter);

    public abstract void setSharedTargets(Object transition, View view, ArrayList<View> views);

    public abstract void replaceTargetList(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract void addTargetView(Object transition, View view);

    public abstract void bindViewTargets(Object transition, View view, ArrayList<View> views);

    public abstract void swapTargetLists(Object transition, ArrayList<View> first, ArrayList<View> second);

    public abstract Object wrapTransition(Object transition);

    public abstract void removeTargetView(Object transition, View view);

    /**
     * Fills rect with the view's bounds on screen: a 100 by 50 view at (20, 40) gives (20, 40,
     * 120, 90).
     */
    public void getScreenBounds(View view, Rect rect) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public void captureNamedViews(Map<String, View> map, View view) {
        // 0 is View.VISIBLE, so an invisible or gone view is skipped together with its whole
        // subtree.
        if (view.getVisibility() != 0) {
            return;
        }
        String name = ViewUtils.getTransitionName(view);
        if (name != null) {
            // A later view with the same name overwrites an earlier one in the map.
            map.put(name, view);
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            captureNamedViews(map, viewGroup.getChildAt(i));
        }
    }

    /**
     * Returns each view's name in list order, keeping nulls, and clears the name on each view as a
     * side effect.
     */
    public ArrayList<String> getTransitionNames(ArrayList<View> views) {
        ArrayList<String> names = new ArrayList<>();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            View view = views.get(i);
            names.add(ViewUtils.getTransitionName(view));
            ViewUtils.setTransitionName(view, null);
        }
        return names;
    }

    public void restoreNames(ViewGroup viewGroup, ArrayList<View> views, Map<String, String> map) {
        // The Runnable renames each view to the map's value for its current name.
        ViewTasks.schedule(viewGroup, new Runnable() {
            @Override
            public void run() {
                int size = views.size();
                for (int i = 0; i < size; i++) {
                    View view = (View) views.get(i);
                    String name = ViewUtils.getTransitionName(view);
                    ViewUtils.setTransitionName(view, (String) map.get(name));
                }
            }
        });
    }

    public void applyNameMapping(View view, ArrayList<View> views, final Map<String, String> map) {
        ViewTasks.schedule(view, new Runnable() {
            @Override
            public void run() {
                int size = views.size();
                for (int i = 0; i < size; i++) {
                    View child = (View) views.get(i);
                    String name = ViewUtils.getTransitionName(child);
                    if (name != null) {
                        // Reverse lookup: with map {a=b}, a view named b becomes a. Unnamed views
                        // are left alone, and a name with no match becomes null.
                        ViewUtils.setTransitionName(child, SharedElementHelper.findKeyForValue(map, name));
                    }
                }
            }
        });
    }

    /**
     * Linear scan: when several keys share a value, the first in the map's iteration order wins,
     * and null means no match. str must be non-null.
     */
    public static String findKeyForValue(Map<String, String> map, String str) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (str.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Collects visible leaf views and treats a transition group as one unit, without descending
     * into it.
     */
    public void addVisibleLeafViews(ArrayList<View> views, View view) {
        if (view.getVisibility() != 0) {
            return;
        }
        if (!(view instanceof ViewGroup)) {
            views.add(view);
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        if (ViewGroupUtils.isTransitionGroup(viewGroup)) {
            views.add(viewGroup);
            return;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            addVisibleLeafViews(views, viewGroup.getChildAt(i));
        }
    }

    /**
     * size is taken from inViews, so outViews must hold at least as many entries.
     */
    public void swapSharedElementNames(View view, final ArrayList<View> outViews, final ArrayList<View> inViews, final ArrayList<String> inNames, Map<String, String> map) {
        final int size = inViews.size();
        final ArrayList<String> outNames = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            View outView = outViews.get(i);
            String name = ViewUtils.getTransitionName(outView);
            outNames.add(name);
            if (name != null) {
                ViewUtils.setTransitionName(outView, null);
                // Every non-null out name must be a key in map, because the mapped value is
                // compared with equals. For example, out name hero mapped to detail passes hero to
                // the in view whose inNames entry is detail.
                String mappedName = map.get(name);
                for (int i2 = 0; i2 < size; i2++) {
                    if (mappedName.equals(inNames.get(i2))) {
                        ViewUtils.setTransitionName(inViews.get(i2), name);
                        break;
                    }
                }
            }
        }
        // When the Runnable runs, it restores both lists' names from inNames and the saved
        // outNames.
        ViewTasks.schedule(view, new Runnable() {
            @Override
            public void run() {
                for (int i3 = 0; i3 < size; i3++) {
                    ViewUtils.setTransitionName((View) inViews.get(i3), (String) inNames.get(i3));
                    ViewUtils.setTransitionName((View) outViews.get(i3), (String) outNames.get(i3));
                }
            }
        });
    }

    /**
     * Adds view and its descendants breadth first, because the loop also walks entries appended
     * during the loop. If view is already present, nothing is added.
     */
    public static void addTransitioningView(List<View> list, View view) {
        int size = list.size();
        if (containsViewBefore(list, view, size)) {
            return;
        }
        list.add(view);
        for (int i = size; i < list.size(); i++) {
            View current = list.get(i);
            if (current instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) current;
                int childCount = viewGroup.getChildCount();
                for (int i2 = 0; i2 < childCount; i2++) {
                    View childAt = viewGroup.getChildAt(i2);
                    // Duplicates are checked only against entries that were present before this
                    // call.
                    if (!containsViewBefore(list, childAt, size)) {
                        list.add(childAt);
                    }
                }
            }
        }
    }

    /**
     * Compares by identity and looks only at the first limit entries.
     */
    public static boolean containsViewBefore(List<View> list, View view, int limit) {
        for (int i2 = 0; i2 < limit; i2++) {
            if (list.get(i2) == view) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
