package com.autonavi.amapauto.protocol.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AidlJsonConnection;
import unnamed.Logger;
import unnamed.NewProtocolManager;

public class JsonProtocolService extends Service {
    public AidlJsonConnection protocolBinder;

    @Override // android.app.Service, android.content.ContextWrapper
    public IBinder onBind(Intent intent) {
        Logger.log("[NewProtocol] JsonProtocolService", "onBind", new Object[0]);
        // Android calls onCreate before onBind, so protocolBinder is already set when this runs.
        return this.protocolBinder.connectionStub;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        Logger.log("[NewProtocol] JsonProtocolService", "JsonProtocolService onCreate", new Object[0]);
        this.protocolBinder = (AidlJsonConnection) NewProtocolManager.getInstance().getProtocolAction(222);
        NewProtocolManager.getInstance().runAction(this.protocolBinder);
    }

    @Override // android.app.Service
    public void onDestroy() {
        Logger.log("[NewProtocol] JsonProtocolService", "onDestroy", new Object[0]);
        NewProtocolManager.getInstance().registerAction(this.protocolBinder);
        super.onDestroy();
    }
}
