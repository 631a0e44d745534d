/*
 * Wraps a platform MediaBrowserService so callers can drive it through Object handles and a
 * callback that works with raw Parcel data instead of MediaItem types. createMediaBrowserService
 * builds the service around a context and callback, and callOnCreate and callOnBind then forward
 * the lifecycle calls by casting the Object back. When a browser connects, the service asks the
 * callback for a root. Child loads are handed to the callback wrapped in a ResultSender, which
 * turns each Parcel into a MediaItem before answering the platform Result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * MediaBrowserService帮助类<br>
 *
 */
public class MediaBrowserServiceHelper {

    /**
     * 构建BrowserServiceImpl对象<br>
     * 参数: <br>
     * @param context 上下文context<br>
     * @param callback 回调<br>
     * @return Object 对象
     */
    public static Object createMediaBrowserService(Context context, MediaBrowserServiceCallback callback) {
        // The returned Object is a MediaBrowserService subclass. callOnCreate and callOnBind cast
        // it back, so passing any other object to them throws ClassCastException.
        return new MediaBrowserServiceImpl(context, callback);
    }

    /**
     * 调用Service 的onCreate<br>
     * 参数: <br>
     * @param object 服务对象<br>
     */
    public static void callOnCreate(Object object) {
        ((MediaBrowserService) object).onCreate();
    }

    /**
     * 调用Service 的onBind<br>
     * 参数: <br>
     * @param object 服务对象<br>
     * @return IBinder Ibinder对象
     */
    public static IBinder callOnBind(Object object, Intent intent) {
        return ((MediaBrowserService) object).onBind(intent);
    }

    /**
     * 回调接口<br>
     * <br>
     *
     */
    public interface MediaBrowserServiceCallback {

        /**
         * 获取根目录<br>
         * 参数: <br>
         * @param clientPackageName clientPackageName<br>
         * @param clientUid clientUid<br>
         * @param rootHints 根目录信息<br>
         */
        BrowserRootInfo getBrowserRoot(String clientPackageName, int clientUid, Bundle rootHints);

        /**
         * 加载子树数据<br>
         * 参数: <br>
         * @param parentId parentId<br>
         * @param result 结果对象
         */
        void loadChildren(String parentId, ResultSender<List<Parcel>> result);
    }

    /**
     * Filled in by the callback. If getBrowserRoot returns null instead, onGetRoot returns null
     * and the client is refused.
     */
    public static class BrowserRootInfo {

        /**
         * 操作类型: 根目录信息ID <br>
         */
        public String rootId;

        /**
         * 操作类型: 扩展信息<br>
         */
        public Bundle extras;
    }

    /**
     * 使用Parcel与Media交互<br>
     * <br>
     *
     */
    public static class ResultSender<T> {
        public MediaBrowserService.Result result;

        public ResultSender(MediaBrowserService.Result result) {
            this.result = result;
        }

        /**
         * 设置结果<br>
         * 参数: <br>
         * @param list 结果集对象<br>
         */
        public void sendResult(T list) {
            // Dispatches on runtime type. A List is treated as a list of Parcels, a single Parcel
            // becomes one MediaItem, and anything else, including null, sends a null result.
            if (list instanceof List) {
                result.sendResult(toMediaItems((List<Parcel>) list));
            } else if (list instanceof Parcel) {
                Parcel parcel = (Parcel) list;
                // Rewinds to the start so createFromParcel reads the item from its first byte
                // rather than from wherever writing left the position.
                parcel.setDataPosition(0);
                MediaBrowser.MediaItem mediaItem = MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel);
                result.sendResult(mediaItem);
                // The parcel is recycled after reading, so the caller must not touch it after
                // sendResult.
                parcel.recycle();
            } else {
                result.sendResult(null);
            }
        }

        /**
         * Converts the Parcels in list order, rewinding each one before reading and recycling it
         * afterwards. A null list yields null and an empty list yields an empty list.
         */
        public List<MediaBrowser.MediaItem> toMediaItems(List<Parcel> list) {
            if (list == null) {
                return null;
            }
            List<MediaBrowser.MediaItem> mediaItems = new ArrayList<>();
            for (Parcel parcel : list) {
                parcel.setDataPosition(0);
                MediaBrowser.MediaItem mediaItem = MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel);
                mediaItems.add(mediaItem);
                parcel.recycle();
            }
            return mediaItems;
        }
    }

    public static class MediaBrowserServiceImpl extends MediaBrowserService {

        public final MediaBrowserServiceCallback callback;

        public MediaBrowserServiceImpl(Context context, MediaBrowserServiceCallback callback) {
            // The service is created with new, not started by the system, so the base context is
            // attached here. Without it the service's Context methods would have no context to
            // delegate to.
            this.attachBaseContext(context);
            this.callback = callback;
        }

        @Override
        public BrowserRoot onGetRoot(String s, int i, Bundle bundle) {
            // Sets the support library's class loader on the hints before they are copied and
            // read.
            MediaSessionCompat.ensureClassLoader(bundle);
            // The callback receives a copy, so changes it makes do not reach the framework's
            // bundle.
            Bundle newBundle = bundle == null ? null : new Bundle(bundle);
            BrowserRootInfo rootInfo = callback.getBrowserRoot(s, i, newBundle);
            return rootInfo != null ? new BrowserRoot(rootInfo.rootId, rootInfo.extras) : null;
        }

        @Override
        public void onLoadChildren(String s, Result<List<MediaBrowser.MediaItem>> result) {
            // The callback must call sendResult before returning, because the platform throws if a
            // Result is neither sent nor detached when onLoadChildren returns.
            callback.loadChildren(s, new ResultSender<List<Parcel>>(result));
        }
    }
}
