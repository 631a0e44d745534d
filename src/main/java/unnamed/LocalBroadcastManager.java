/*
 * In-process message hub keyed by action string or numeric id. notifyReceivers and notifyById push
 * a value to the receiver stored under that key, while fetch and fetchParcelable pull a value back
 * from a BundleFetchReceiver or ParcelableFetchReceiver registered under the action. The receiver
 * maps and interceptors are static, so every caller in the process shares them. A missing key is
 * logged and skipped, or answered with null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * 本地广播管理类，通过action或id找到{@linkplain Receiver}并回调数据。
 */
public class LocalBroadcastManager {
    public static volatile RegisterInterceptor registerInterceptor;
    public static volatile FetchInterceptor fetchInterceptor;
    public static volatile BroadcastInterceptor broadcastInterceptor;
    /**
     * Each id or action maps to a single receiver, so one key never fans out to several listeners.
     */
    public static HashMap<Long, Receiver> receiversById = new HashMap<>();
    public static HashMap<String, Receiver> receiversByAction = new HashMap<>();
    /**
     * 数据接收的基础接口
     */
    public interface Receiver<T> {
        void onData(T t);
    }


    /**
     * 参数类型为Parcel的Receiver
     */
    public static abstract class ParcelableReceiver<T extends Parcelable> implements Receiver<Parcel> {

        /**
         * Overload used as the typed callback in fetchParcelable; the inherited onData(Parcel)
         * stays abstract, so concrete subclasses implement both.
         */
        public abstract void onData(T data);
    }


    /**
     * 参数类型为Parcel的Receiver
     */
    public static abstract class ParcelableFetchReceiver<T extends Parcelable> implements Receiver<Parcel> {
        @Override
        public void onData(Parcel data) {

        }

        /**
         * Called by fetchParcelable with the requester's Bundle, which may be null; its return
         * value is exactly what the requester gets.
         */
        public abstract T fetchParcelable(Bundle data);
    }

    /**
     * 参数类型为Bundle的Receiver
     */
    public static abstract class BundleFetchReceiver implements Receiver {

        @Override
        public void onData(Object data) {
            // Data must be a Bundle or null, otherwise the cast throws ClassCastException;
            // notifyReceivers reaches this path with whatever msg it was given.
            handleBundle((Bundle) data);
        }

        public abstract Bundle fetchBundle(Bundle data);

        public void handleBundle(Bundle data) {

        }

    }


    public interface RegisterInterceptor {
        <Data> void intercept(String action, Data o);
    }

    public interface FetchInterceptor {
    }

    public interface BroadcastInterceptor {
    }

    public static void setBroadcastInterceptor(BroadcastInterceptor interceptor) {
        // The first non-null interceptor stays for good: once one is set, later calls, including
        // ones passing null, are only logged.
        if (broadcastInterceptor != null) {
            Logger.log("AutoLocalBroadcastManager", "sOnBroadcastInterceptor isn't null");
            return;
        }
        broadcastInterceptor = interceptor;
    }

    public static <Data extends Parcelable> Data fetchParcelable(String action, Bundle data) {
        return fetchParcelable(action, data, null);
    }


    /**
     * 通过action从{@linkplain ParcelableFetchReceiver}获取Parcelable数据
     *
     * @param action   数据Action，表示需要发向的接受者
     * @param data     本地请求的携带的需要对方所要的信息，为空就行没参数
     * @param receiver 本地数据请求方用来处理回调数据的处理Receiver
     * @param <Data>   回调数据类型
     * @return 数据提供方返回的T
     */
    public static <Data extends Parcelable> Data fetchParcelable(String action, Bundle data, ParcelableReceiver<Data> receiver) {
        Logger.log("AutoLocalBroadcastManager", "onFetchForReceiver string action " + action);
        Receiver localBroadcastReceiver = receiversByAction.get(action);
        // An unknown action is only logged here; the instanceof check below is false for null, so
        // the method still returns null.
        if (localBroadcastReceiver == null) {
            Logger.log("AutoLocalBroadcastManager", "autoLocalBroadcastReceiver is null");
            Logger.log("AutoLocalBroadcastManager", "onFetchParcelableForReceiver unknown localBroadcastReceiver " + receiver);
        }

        if (!(localBroadcastReceiver instanceof ParcelableFetchReceiver)) {
            Logger.log("AutoLocalBroadcastManager", "AutoLocalBroadcast isn't AutoFetchReceiver");
            return null;
        }

        Data broadCastData = ((ParcelableFetchReceiver<Data>) localBroadcastReceiver).fetchParcelable(data);
        // The callback runs synchronously before the value is returned, and it also runs when the
        // provider returned null.
        if (receiver != null) {
            receiver.onData(broadCastData);
        }
        return broadCastData;
    }

    /**
     * 通过action从{@linkplain BundleFetchReceiver}获取Bundle数据
     *
     * @param action  数据Action，表示需要发向的接受者
     * @param data    本地请求的携带的需要对方所要的信息，为空就行没参数
     * @return 数据提供方返回的Bundle
     */
    public static Bundle fetch(String action, Bundle data) {
        Logger.log("AutoLocalBroadcastManager", "notifyAutoLocalBroadcast string action " + action);
        Receiver localBroadcastReceiver = receiversByAction.get(action);
        if (localBroadcastReceiver == null) {
            Logger.log("AutoLocalBroadcastManager", "AutoLocalBroadcast is null");
            return null;
        }

        if (!(localBroadcastReceiver instanceof BundleFetchReceiver)) {
            Logger.log("AutoLocalBroadcastManager", "AutoLocalBroadcast isn't AutoFetchReceiver");
            return null;
        }
        Bundle broadCastData = ((BundleFetchReceiver)receiversByAction.get(action)).fetchBundle(data);
        return broadCastData;
    }

    public static void setFetchInterceptor(FetchInterceptor interceptor) {
        // Unlike setBroadcastInterceptor, this overwrites any earlier value, and passing null
        // clears it.
        fetchInterceptor = interceptor;
    }


    /**
     * 通知注册在该action上的Receiver
     *
     * @param action 广播Action，用来标记这个广播的全局唯一值。
     * @param msg    广播携带的信息
     */
    public static <T> void notifyReceivers(String action, T msg) {
        Logger.log("AutoLocalBroadcastManager", "notifyAutoLocalBroadcast string action " + action);
        // The interceptor sees every notified action, including ones with no receiver registered.
        if (registerInterceptor == null) {
            Logger.log("AutoLocalBroadcastManager", "notifyAutoLocalBroadcast sOnRegisterInterceptor is null");
        } else {
            LocalBroadcastManager.registerInterceptor.intercept(action, msg);
        }
        Receiver localBroadcastReceiver = receiversByAction.get(action);
        if (localBroadcastReceiver != null) {
            localBroadcastReceiver.onData(msg);
        }
    }


    /**
     * 通过Id直接通知数据回调
     *
     * @param id  接收者的Id
     * @param msg 广播携带的信息
     */
    public static <Data> void notifyById(long id, Data msg) {
        Logger.log("AutoLocalBroadcastManager", "notifyAutoLocalBroadcast action " + id);
        // The long id is boxed for the lookup; an id with no receiver is ignored apart from the
        // log line.
        Receiver autoLocalBroadcastReceiver = receiversById.get(id);
        if (autoLocalBroadcastReceiver != null) {
            autoLocalBroadcastReceiver.onData(msg);
        }
    }

}
