/*
 * Routes each incoming broadcast by its action. The standard-protocol action and the test action
 * go to the protocol action registered under 333 in NewProtocolManager. Any other action,
 * including a null one, goes to ChannelManager together with the context.
 */
package com.autonavi.amapauto.adapter.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ChannelManager;
import unnamed.Logger;
import unnamed.NewProtocolManager;

/**
 * @descr receive standard library broadcast
 */

public class AmapAutoBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both values are used below, so a null context or intent is logged and dropped.
        if (context == null || intent == null) {
            Logger.log("[standardReceiver] AmapAutoBroadcastReceiver", "[onReceive] context== null || intent == null.");
            return;
        }
        context.getApplicationContext();
        Logger.log("[standardReceiver] AmapAutoBroadcastReceiver", "AmapAutoBroadcastReceiver receiveClientRequest intent:{?}", intent.getExtras());
        String action = intent.getAction();
        // Putting the constant first keeps a null action from throwing; a null action falls
        // through to ChannelManager.
        if ("AUTONAVI_STANDARD_BROADCAST_RECV".equals(action)
                || "com.autonavi.amapauto.receiver_test".equals(action) ) {
            NewProtocolManager.getInstance().getProtocolAction(333).receiveClientRequest(intent);
            // Returning here keeps a standard-protocol intent from also reaching ChannelManager.
            return;
        }

        ChannelManager.getSharedInstance().handleIntent(context, intent);
    }

}
