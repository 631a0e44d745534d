package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * Collects skin adapters from view trees and notifies them of visibility, now and again on the
 * main thread.
 */
public class SkinManager {
    public static SkinManager instance;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public SkinStateListener skinListener;

    /**
     * A new thread is started for each instance; getInstance keeps it to one per process.
     */
    public SkinManager() {
        // Starts a background thread; the handler created on it is not kept
        HandlerThread backgroundThread = new HandlerThread("skinThread");
        backgroundThread.start();
        // The looper is only available after start(), hence the order.
        new Handler(backgroundThread.getLooper());
    }

    public static void refreshSkins(SkinManager manager, List adapters, boolean visible) {
        manager.applySkinAdapters(adapters, visible);
    }

    public static synchronized SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    public static Handler getMainHandler(SkinManager manager) {
        return manager.mainHandler;
    }

    public boolean isSkinListenerSet() {
        // Without a listener the skin is treated as not ready.
        return skinListener != null ? skinListener.isSkinReady() : false;
    }

    public interface SkinStateListener {
        boolean isSkinReady();
    }

    public interface SkinTask extends Runnable {
        // Task interface for skin-related operations
    }

    /**
     * Creates a skin refresh task for the given view.
     * @param container The view to process
     * @return The task to be executed, or null if view is null
     */
    public SkinTask createRefreshTask(View container, boolean recursive) {
        // Visibility comes from the global initialized state rather than the caller.
        return createRefreshTaskRecursive(container, InitState.getInitialized(), recursive);
    }

    /**
     * Creates a recursive skin refresh task.
     * 
     * @param container The view to process
     * @param visible Whether the refresh should be visible
     * @param recursive Whether to process this level only (false) or recurse into children (true)
     * @return The task to be executed, or null if view is null
     */
    public SkinTask createRefreshTaskRecursive(View container, boolean visible, boolean recursive) {
        if (container == null) {
            return null;
        }
        
        LinkedList<AdapterProvider.AdapterCallback> adapters = new LinkedList<>();
        // Collection is pre-order, so parents are notified before children in both passes.
        collectSkinAdapters(container, adapters, visible, recursive);

        // Execute the retrieved adapters
        applySkinAdapters(adapters, visible);

        return new DeferredSkinRefresh(this, adapters, visible);
    }

    /**
     * Collects all skin adapters from a view hierarchy.
     * This method implements pre-order traversal, processing the parent before children.
     * 
     * @param container The root view to process
     * @param out The list to which the adapters are collected (pre-order)
     * @param visible Whether the refresh should be visible
     * @param recursive Whether to process this level only (false) or recurse into children (true)
     */
    public final void collectSkinAdapters(View container, List<AdapterProvider.AdapterCallback> out, boolean visible, boolean recursive) {
        // Process current view first (pre-order traversal)
        if (container instanceof AdapterProvider) {
            AdapterProvider adapterProvider = (AdapterProvider) container;
            AdapterProvider.AdapterCallback adapter = adapterProvider.getAdpter();
            if (adapter != null) {
                // onViewReady fires during collection, before any visibility call.
                adapter.onViewReady(container);
                out.add(adapter);
            }
        }

        // Early exit if recursion is disabled
        if (!recursive) {
            return;
        }

        // Process children if this is a ViewGroup
        if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            int childCount = group.getChildCount();
            
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                // Recursion depth equals view tree depth.
                collectSkinAdapters(child, out, visible, recursive);
            }
        }
    }

    /**
     * Applies skin changes to all collected adapters.
     * 
     * @param adapters The list of skin adapters to process
     * @param visible The visibility state for the refresh
     */
    public final void applySkinAdapters(List<AdapterProvider.AdapterCallback> adapters, boolean visible) {
        for (AdapterProvider.AdapterCallback adapter : adapters) {
            adapter.onVisibilityChanged(visible);
        }
    }

}
