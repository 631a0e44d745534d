/*
 * Moves bundles, parcels and map-data requests between Java and the declared native methods.
 * Outgoing bundles are first tagged by decorateBundle, which adds a key array and a parallel array
 * of type codes. Incoming broadcasts and bundles are handed to BroadcastDispatcher, and fetched
 * bundles are tagged the same way before they are returned. Each request method stores its
 * listener in a static slot and then calls its native counterpart. The jniNotify method of the
 * same kind passes results to whatever listener is in that slot, and drops them when the slot is
 * null.
 */
package com.autonavi.amapauto.jni.ehp;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Set;

import unnamed.BroadcastDispatcher;
import unnamed.Logger;

/**
 * JNI调用
 */
public class AndroidEHPDataProviderNative {

    public static final String TAG = "AndroidEHPDataProviderNative";

    /**
     * Keys under which decorateBundle stores the key list and the type-code list.
     */
    public static final String BUNDLE_KEYS = "keys";
    public static final String BUNDLE_METADATA = "metadata";


    public static int POSITIONING_UNKNOWN = -100000;

    /**
     * One code per value type. decorateBundle writes it into the metadata array at the same index
     * as the value's key in the keys array.
     */
    public static byte CLASS_NAME_INTEGER_32 = 0;
    public static byte CLASS_NAME_INTEGER_64 = 1;
    public static byte CLASS_NAME_FLOAT = 2;
    public static byte CLASS_NAME_DOUBLE = 3;
    public static byte CLASS_NAME_BOOL = 4;
    public static byte CLASS_NAME_STRING = 5;
    public static byte CLASS_NAME_CHARPTR = 6;
    public static byte CLASS_NAME_BUNDLE = 7;
    public static byte CLASS_NAME_PARCELABLE = 8;
    public static byte CLASS_NAME_PARCELABLE_LIST = 9;

    /**
     * Builds both arrays in one pass over the same key set, so metadata entry i describes keys
     * entry i. Example: a bundle holding "a"→5 and "b"→"x", iterated in that order, gets keys
     * ["a","b"] and metadata [0,5]. The key set is read before the two new entries are put, so
     * those entries are not listed. The input bundle is changed and returned.
     */
    public static Bundle decorateBundle(Bundle bundle) {

        Set<String> keySet = bundle.keySet();
        byte cpp_metadata[] = new byte[keySet.size()];
        int index = 0;

        // Each value is fetched and tested in the order below. A null value matches no instanceof
        // and also keeps code 0.
        for (String key : keySet) {

            // Char pointer and parcelable list values get no branch and keep the default
            // code 0, which is the same as CLASS_NAME_INTEGER_32.
            if (bundle.get(key) instanceof Integer) {
                cpp_metadata[index] = CLASS_NAME_INTEGER_32;
            } else if (bundle.get(key) instanceof Long) {
                cpp_metadata[index] = CLASS_NAME_INTEGER_64;
            } else if (bundle.get(key) instanceof Double) {
                cpp_metadata[index] = CLASS_NAME_DOUBLE;
            } else if (bundle.get(key) instanceof Boolean) {
                cpp_metadata[index] = CLASS_NAME_BOOL;
            } else if (bundle.get(key) instanceof String) {
                cpp_metadata[index] = CLASS_NAME_STRING;
            } else if (bundle.get(key) instanceof Float) {
                cpp_metadata[index] = CLASS_NAME_FLOAT;
            } else if (bundle.get(key) instanceof Bundle) {
                // Bundle is tested before Parcelable because a Bundle is itself Parcelable.
                // Swapping the two branches would tag nested bundles as code 8.
                cpp_metadata[index] = CLASS_NAME_BUNDLE;
            } else if (bundle.get(key) instanceof Parcelable) {
                cpp_metadata[index] = CLASS_NAME_PARCELABLE;
            }
            // Advances for every key, matched or not, so the two arrays stay aligned.
            index++;
        }

        bundle.putStringArray(BUNDLE_KEYS, keySet.toArray(new String[0]));
        bundle.putByteArray(BUNDLE_METADATA, cpp_metadata);

        return bundle;
    }

    public static void jniNotifyBroadcastParcel(String action, Parcel parcel) {
        try {
            // Rewinds the parcel so the dispatcher reads from the start, not from where writing
            // stopped. It is recycled right after dispatch, so no receiver may hold on to it. If
            // dispatch throws a RuntimeException, the error is logged and recycle is not reached.
            parcel.setDataPosition(0);
            BroadcastDispatcher.notifyParcel(action, parcel);
            parcel.recycle();
        } catch (RuntimeException ex) {
            Logger.error(TAG, "jniNotifyBroadcastParcel RuntimeException action:" + action, ex);
        }
    }

    /**
     * Same as the action overload, but dispatches by id and has no catch. A RuntimeException from
     * the dispatcher therefore reaches the caller, and the parcel is not recycled.
     */
    public static void jniNotifyBroadcastParcel(long id, Parcel parcel) {
        parcel.setDataPosition(0);
        BroadcastDispatcher.notifyById(id, parcel);
        parcel.recycle();
    }

    public static void jniNotifyBundle(String action, Bundle bundle) {
        try {
            BroadcastDispatcher.notifyReceivers(action, bundle);
        } catch (RuntimeException ex) {
            Logger.error(TAG, "jniNotifyBundle RuntimeException action:" + action, ex);
        }
    }

    /**
     * Has three outcomes: Bundle.EMPTY when the dispatcher returns null, a decorated bundle on
     * success, and null when the dispatcher throws. Callers must handle both the empty bundle and
     * null. Bundle.EMPTY is not decorated, so it carries no keys or metadata entries.
     */
    public static Bundle jniGetBundle(String action, Bundle bundle) {
        try {
            Bundle bundleRet = BroadcastDispatcher.fetch(action, bundle);
            if (bundleRet == null) {
                Logger.debug(TAG, "fetchForReceiver is null ");
                return Bundle.EMPTY;
            }

            return decorateBundle(bundleRet);

        } catch (RuntimeException ex) {
            Logger.error(TAG, "jniGetBundle RuntimeException action:" + action, ex);
            return null;
        }
    }

    /**
     * Passes the four values on unchanged, in the order the native declaration lists them.
     */
    public static void notifyPositioningStatus(int a1, int a2, int a3, int a4) {
        nativeNotifyPositioningStatus(a1, a2, a3, a4);
    }

    /**
     * Decorates in place before sending, so the caller's own bundle also gains the keys and
     * metadata entries.
     */
    public static void sendBundle(String action, Bundle bundle) {
        nativeSendBundle(action, decorateBundle(bundle));
    }

    public static void jniNotifyConsumptionResult(ConsumptionResult consumptionResult) {
        Logger.debug(TAG, "jniNotifyConsumptionResult  jniNotifyConsumptionResult " + consumptionResult + " listener " + sOnConsumptionResultListener);

        if (sOnConsumptionResultListener != null) {
            sOnConsumptionResultListener.onConsumptionResult(consumptionResult);
        }
    }

    /**
     * Set only through the setter below. While it is null, consumption results are only logged.
     */
    public static ConsumptionResultListener sOnConsumptionResultListener;

    public static void setOnConsumptionResultListener(ConsumptionResultListener consumptionResultListener) {
        sOnConsumptionResultListener = consumptionResultListener;
    }

    /**
     * 请求Link数据
     */
    public static void requestLinks(int requestId, LinksListener listener) {
        // The listener is stored before the native request is made. One static slot serves every
        // request id, so a newer request's listener replaces the older one and receives all later
        // results, which it can tell apart by the reqId passed back. The lane group, tile and
        // region requests below follow the same pattern.
        sOnLinksDataChangeListener = listener;
        nativeRequestLinks(requestId);
    }

    public static LinksListener sOnLinksDataChangeListener;

    /**
     * 回调Link数据
     */
    public static void jniNotifyLinksData(int positionId, int reqId, List<PsdLink> links) {

        if (sOnLinksDataChangeListener != null) {
            sOnLinksDataChangeListener.onLinksChanged(positionId, reqId, links);
        }
    }

    /**
     * 请求车道组
     */
    public static void requestLaneGroup(int requestId, LaneGroupListener listener) {
        // Same single-slot rule as requestLinks: the last listener passed receives every lane
        // group callback.
        sOnLaneGroupDataChangeListener = listener;
        nativeRequestLaneGroup(requestId);
    }

    public static LaneGroupListener sOnLaneGroupDataChangeListener;

    /**
     * 回调车道组
     */
    public static void jniNotifyLaneGroup(int positionId, int reqId, List<LaneGroup> links) {

        if (sOnLaneGroupDataChangeListener != null) {
            sOnLaneGroupDataChangeListener.onLaneGroupChanged(positionId, reqId, links);
        }
    }


    /**
     * 请求Tile
     */
    public static void requestDispalyTile(int requestId, DisplayTileListener listener) {
        // Same single-slot rule: tile results go to whichever listener was passed last.
        sOnDisplayTileDataChangeListener = listener;
        nativeRequestDispalyTile(requestId);
    }

    public static DisplayTileListener sOnDisplayTileDataChangeListener;

    /**
     * 回调Tile
     */
    public static void jniNotifyDispalyTile(int positionId, int reqId, List<DisplayTile> displayTiles) {
        if (sOnDisplayTileDataChangeListener != null) {
            sOnDisplayTileDataChangeListener.onDisplayTileChanged(positionId, reqId, displayTiles);
        }
    }


    /**
     * 请求区域信息
     */
    public static void requestRegion(int requestId, RegionListener listener) {
        // Same single-slot rule. The region callback carries no request id, so results cannot be
        // matched to a particular request.
        sOnRegionDataChangeListener = listener;
        nativeRequestRegion(requestId);
    }

    public static RegionListener sOnRegionDataChangeListener;

    /**
     * 回调区域信息
     */
    public static void jniNotifyRegionData(int positionId, EHPRegion region) {
        Logger.debug(TAG, positionId + " jniNotifyRegionData  region " + region);

        if (sOnRegionDataChangeListener != null) {
            sOnRegionDataChangeListener.onRegionChanged(positionId, region);
        }
    }


    /**
     * 请求ehp提供方的元信息
     */
    public static void requestNotifyEhpProviderMetadata(MetadataListener listener) {
        // Takes no request id; the callback identifies the data by the provider id instead.
        sOnMetadataChangeListener = listener;
        nativeEhpProviderMetadata();
        Logger.debug(TAG, "nativeEhpProviderMetadata end");
    }

    public static MetadataListener sOnMetadataChangeListener;

    /**
     * 回调ehp提供方的元信息
     */
    public static void jniNotifyEhpProviderMetadata(int providerId, EhpProviderMetadata metadata) {

        if (sOnMetadataChangeListener != null) {
            sOnMetadataChangeListener.onMetadataChanged(providerId, metadata);
        } else {
            // Unlike the other callbacks, which drop results silently, a missing metadata listener
            // is logged at error level.
            Logger.error(TAG, "sOnMetadataChangeListener must not be null", (Throwable) null);
        }
    }


    /**
     * The Java wrappers above add bundle decoration or listener registration before calling these
     * native methods.
     */
    public native static void nativeSetConsumptionChanged(Consumption accumulateResult);

    public native static void nativeNotifyPositioningStatus(
            int status, int signalQuality, int numberOfSatellitesUsed, int numberOfSatellitesVisible);

    public native static void nativeSendBundle(String action, Bundle bundle);

    public native static void nativeSendParcel(String action, Parcel parcel);

    /**
     * 请求Link信息
     */
    public native static void nativeRequestLinks(int requestId);

    /**
     * 请求DisplayTile
     */
    public native static void nativeRequestDispalyTile(int requestId);

    /**
     * 请求区域信息
     */
    public native static void nativeRequestRegion(int requestId);

    /**
     * 请求车道组信息
     */
    public native static void nativeRequestLaneGroup(int requestId);

    /**
     * 请求ehp提供方的metadata
     */
    public native static void nativeEhpProviderMetadata();

    public interface ConsumptionResultListener {
        void onConsumptionResult(ConsumptionResult consumptionResult);
    }

    public interface LinksListener {
        void onLinksChanged(int position, int requestId, List<PsdLink> links);
    }

    public interface DisplayTileListener {
        void onDisplayTileChanged(int position, int requestId, List<DisplayTile> tiles);
    }

    public interface RegionListener {
        void onRegionChanged(int position, EHPRegion phpRegion);
    }

    public interface LaneGroupListener {
        void onLaneGroupChanged(int position, int requestId, List<LaneGroup> links);
    }

    public interface MetadataListener {
        void onMetadataChanged(int providerId, EhpProviderMetadata providerMetadata);
    }
}
