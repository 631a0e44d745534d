package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Parcel;
import android.service.media.MediaBrowserService;

/**
 * Creates media browser service adapters that can load single media items.
 */
public class MediaBrowserHelper {
    /**
     * Callback interface for media browser services.
     */
    public interface ServiceCallback extends MediaBrowserServiceHelper.MediaBrowserServiceCallback {

        /**
         * Loads a single media item from the media browser service.
         *
         * @param itemId id of the requested media item.
         * @param result wrapper object to send the item back.
         */
        void loadChildren2(String itemId,
                          MediaBrowserServiceHelper.ResultSender<Parcel> result);
    }

    /**
     * @param context The context.
     * @param serviceCallback The service callback.
     * @return the service adapter.
     */
    public static Object createServiceAdapter(
            Context context,
            ServiceCallback serviceCallback) {
        return new ServiceAdapter(context, serviceCallback);
    }

    /**
     * Forwards single-item loads to the callback's loadChildren2, wrapping the result so the item
     * travels as a Parcel.
     */
    public static class ServiceAdapter extends MediaBrowserServiceHelper.MediaBrowserServiceImpl {
        public ServiceAdapter(Context context, ServiceCallback callback) {
            super(context, callback);
        }

        @Override
        public void onLoadItem(String itemId, MediaBrowserService.Result<MediaBrowser.MediaItem> result) {
            ((ServiceCallback) callback).loadChildren2(itemId,
                    new MediaBrowserServiceHelper.ResultSender<>(result));
        }
    }
}
