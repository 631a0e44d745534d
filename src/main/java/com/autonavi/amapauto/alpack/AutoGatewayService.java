/*
 * Android service that connects a bound binder client to LocalBroadcastManager. The client binds,
 * calls fetch with its AutoBroadcastResponse, and gets back an AutoBroadcastRequest. Through that
 * request it reads parcelables as bytes and posts Bundles or marshalled Parcels to local
 * receivers. Interceptors are installed only after fetch, because initAutoBroadcastManager does
 * nothing until a response is stored.
 */
package com.autonavi.amapauto.alpack;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import unnamed.AutoBroadcastRequest;
import unnamed.AutoBroadcastResponse;
import unnamed.IBroadcastProvider;
import unnamed.LocalBroadcastManager;
import unnamed.Logger;
import unnamed.ParcelableUtil;

public class AutoGatewayService extends Service {

    public String logTag = "AutoGatewayService";
    /**
     * Set by fetch. While it is null, initAutoBroadcastManager returns without installing
     * interceptors.
     */
    public AutoBroadcastResponse mAutoBroadcastResponse;

    public AutoBroadcastRequest mBroadcastCallback = new AutoBroadcastRequest.Stub() {


        @Override
        public byte[] queryBytes(String key) {
            // A null key is answered with an empty array, with no lookup.
            if (key == null) {
                Logger.log(logTag,"getParcelable action is null");
                return new byte[0];
            }
            Logger.log(logTag,"getParcelable action " + key);
            // The parcelable is fetched with null as the default and marshalled to bytes so it can
            // cross the binder.
            return ParcelableUtil.toBytes(LocalBroadcastManager.fetchParcelable(key, null));
        }

        @Override
        public void sendBundle(String key, Bundle value) {

            Logger.log(logTag,"notifyBroadcastBundle action " + key + " bundle " + value);
            // The Object cast fixes which notifyReceivers overload receives the Bundle.
            LocalBroadcastManager.notifyReceivers(key, (Object) value);
        }


        @Override
        public void sendBytes(String key, byte[] value) {
            Logger.log(logTag,"notifyBroadcastParcel bytes " + value);

            // Null or empty payloads are logged and dropped before unmarshalling, and so is a
            // payload that yields no Parcel.
            if (value == null || value.length == 0) {
                Logger.log(logTag,"notifyBroadcastParcel bytes is null or length is empty");
                return;
            }

            Parcel parcel = ParcelableUtil.unmarshallParcel(value);

            if (parcel == null) {
                Logger.log(logTag,"notifyBroadcastParcel data is null ");
                return;
            }

            LocalBroadcastManager.notifyReceivers(key, parcel);
        }

    };

    public IBroadcastProvider.Stub binder = new IBroadcastProvider.Stub() {

        @Override
        public AutoBroadcastRequest fetch(AutoBroadcastResponse response) {

            // The response is stored before initAutoBroadcastManager runs, because that method
            // checks it. A later fetch replaces it.
            AutoGatewayService.this.mAutoBroadcastResponse = response;

            initAutoBroadcastManager();

            return mBroadcastCallback;
        }

        @Override
        public void setListener(AutoBroadcastRequest request) {
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    public final void initAutoBroadcastManager() {
        if (mAutoBroadcastResponse == null) {
            Logger.log(logTag,"initCmpServerAutoBroadcastManager mAutoBroadcastResponse is null");
            return;
        }

        // Both interceptors are empty implementations. They are set again on every fetch that
        // supplies a non-null response.
        LocalBroadcastManager.setBroadcastInterceptor(new LocalBroadcastManager.BroadcastInterceptor() {
        });

        LocalBroadcastManager.setFetchInterceptor(new LocalBroadcastManager.FetchInterceptor() {
        });
    }

}
