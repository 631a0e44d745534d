/*
 * Wraps android.media.browse.MediaBrowser behind static methods typed as Object, so callers hold
 * browsers, callbacks, tokens and items as plain Objects and only this class casts them. Framework
 * connection and subscription events are forwarded to the ConnectionListener and
 * SubscriptionListener interfaces through adapter subclasses. The intended order is
 * newConnectionCallback, then newMediaBrowser with that callback, then connect2. Each helper
 * throws ClassCastException if it is given an object of another type.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;

import java.util.List;

public class MediaBrowserHelper2 {

    public static void connect2(Object browser) {
        ((MediaBrowser) browser).connect();
    }

    public static void disconnect2(Object browser) {
        ((MediaBrowser) browser).disconnect();
    }

    public static Bundle getExtras2(Object browser) {
        return ((MediaBrowser) browser).getExtras();
    }

    /**
     * The session token is handed back as an Object, like every framework type in this class.
     */
    public static Object getSessionToken2(Object browser) {
        return ((MediaBrowser) browser).getSessionToken();
    }

    public static Object newConnectionCallback(MediaBrowserHelper2.ConnectionListener listener) {
        return new MediaBrowserHelper2.ConnectionCallbackAdapter<>(listener);
    }

    public static Object newMediaBrowser(Context context, ComponentName serviceComponent, Object callback, Bundle rootHints) {
        // The callback argument must be a MediaBrowser.ConnectionCallback, such as the adapter
        // returned by newConnectionCallback, or the cast fails.
        return new MediaBrowser(context, serviceComponent, (MediaBrowser.ConnectionCallback) callback, rootHints);
    }

    public static Object newSubscriptionCallback(MediaBrowserHelper2.SubscriptionListener listener) {
        return new MediaBrowserHelper2.SubscriptionCallbackAdapter<>(listener);
    }

    public static class MediaItemHelper {

        public static int getFlags2(Object item) {
            return ((MediaBrowser.MediaItem) item).getFlags();
        }

        public static Object getDescription2(Object item) {
            return ((MediaBrowser.MediaItem) item).getDescription();
        }
    }

    /**
     * Each of the three framework connection callbacks calls exactly one listener method.
     */
    public static class ConnectionCallbackAdapter<T extends MediaBrowserHelper2.ConnectionListener> extends MediaBrowser.ConnectionCallback {
        public final T mListener;

        public ConnectionCallbackAdapter(T listener) {
            this.mListener = listener;
        }

        @Override
        public void onConnected() {
            this.mListener.onConnected2();
        }

        @Override
        public void onConnectionFailed() {
            this.mListener.onConnectionFailed2();
        }

        @Override
        public void onConnectionSuspended() {
            this.mListener.onConnectionSuspended2();
        }
    }

    public interface ConnectionListener {
        void onConnected2();

        void onConnectionFailed2();

        void onConnectionSuspended2();
    }

    public static class SubscriptionCallbackAdapter<T extends MediaBrowserHelper2.SubscriptionListener> extends MediaBrowser.SubscriptionCallback {
        public final T mListener;

        public SubscriptionCallbackAdapter(T listener) {
            this.mListener = listener;
        }

        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children) {
            // The framework's child list is passed through unchanged, typed as List<?> on the
            // listener side.
            this.mListener.onChildrenLoaded2(parentId, children);
        }

        @Override
        public void onError(String parentId) {
            this.mListener.onError2(parentId);
        }
    }

    public interface SubscriptionListener {
        void onChildrenLoaded2(String parentId, List<?> children);

        void onError2(String parentId);
    }
}
