/*
 * Receives broadcasts whose actions come from the channel delegate's default update paths and
 * passes each one to the shared ChannelManager. register builds the filter and must run before
 * anything is delivered. unregister removes this same instance. Failures in either method are
 * logged and not rethrown.
 */
package com.autonavi.amapauto.business.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.List;

import unnamed.JniContext;
import unnamed.AssembleDelegateImpl;
import unnamed.ChannelManager;
import unnamed.Logger;
import unnamed.ServiceInterface;

public class DynamicReceiverReceiver extends BroadcastReceiver {
    private static final String TAG = "ChannelCustomReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context or intent is logged and dropped, so handleIntent only ever gets non-null
        // arguments.
        if (context == null || intent == null) {
            Logger.log(TAG, "[onReceive] context== null || intent == null.");
            return;
        }
        Logger.log(TAG, "intent:{?}", intent.getExtras());
        ChannelManager.getSharedInstance().handleIntent(context, intent);
    }

    public void register() {
        IntentFilter intentFiter = new IntentFilter();
        ServiceInterface openDelegate = ChannelManager.getSharedInstance().getDelegate();
        // Actions are added only when the delegate is an AssembleDelegateImpl; otherwise the
        // filter is registered with no actions at all.
        if (openDelegate instanceof AssembleDelegateImpl) {
            AssembleDelegateImpl delegate = (AssembleDelegateImpl) openDelegate;
            List<String> list = delegate.getDefaultUpdatePaths();
            if (list != null && list.size() > 0) {
                for (String path : list) {
                    // Null or empty path entries are skipped rather than added as actions.
                    if (!TextUtils.isEmpty(path)) {
                        intentFiter.addAction(path);
                    }

                }
            }
        }
        // Priority 1000 places this receiver ahead of lower-priority receivers when a broadcast is
        // ordered.
        intentFiter.setPriority(1000);
        try {
            JniContext.getInstance().getApplication().registerReceiver(this, intentFiter);
        } catch (Exception e) {
            Logger.log(TAG, "Exception", e);
        }
    }

    public void unregister() {
        try {
            JniContext.getInstance().getContext().unregisterReceiver(this);
        } catch (Throwable th) {
            Logger.logException(TAG, "[destroy]unregisterReceiver", th, new Object[0]);
        }
    }
}
