package com.autonavi.amapauto.protocol.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import unnamed.Logger;
import unnamed.NewProtocolManager;
import unnamed.ProtocolBinder;

public class ProtocolService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null before creation and
     * after destruction.
     */
    public static ProtocolService instance;
    public ProtocolBinder protocolBinder;

    public static ProtocolService getInstance() {
        return instance;
    }

    @Override // android.app.Service, android.content.ContextWrapper
    public IBinder onBind(Intent intent) {
        Logger.log("[NewProtocol] ProtocolService", "onBind", new Object[0]);
        this.protocolBinder.setBound(true);
        Log.i("ProtocolService", "onBind");
        return this.protocolBinder.binder;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        Log.i("ProtocolService", "onCreate");
        Logger.log("[NewProtocol] ProtocolService", "onCreate", new Object[0]);
        instance = this;
        this.protocolBinder = (ProtocolBinder) NewProtocolManager.getInstance().getProtocolAction(111);
        NewProtocolManager.getInstance().runAction(this.protocolBinder);
    }

    @Override // android.app.Service
    public void onDestroy() {
        Logger.log("[NewProtocol] ProtocolService", "onDestroy", new Object[0]);
        NewProtocolManager.getInstance().registerAction(this.protocolBinder);
        super.onDestroy();
        // Cleared only after super.onDestroy(), so code running during teardown can still reach
        // the service through getInstance.
        instance = null;
        Log.i("ProtocolService", "onDestroy");
    }

    @Override // android.app.Service, android.content.ContextWrapper
    public boolean onUnbind(Intent intent) {
        Logger.log("[NewProtocol] ProtocolService", " onUnbind", new Object[0]);
        this.protocolBinder.setBound(false);
        Log.i("ProtocolService", "onUnbind");
        // Returns the base result, which decides whether the system later calls onRebind for this
        // service.
        return super.onUnbind(intent);
    }

    @Override // android.app.Service, android.content.ContextWrapper
    public void onRebind(Intent intent) {
        Logger.log("[NewProtocol] ProtocolService", " onRebind", new Object[0]);
        Log.i("ProtocolService", "onRebind");
        super.onRebind(intent);
    }
}
