/*
 * Receives push broadcasts and ignores any whose action differs from one fixed value. For a match
 * it pulls four string extras and hands them to the channel manager for handling. The receiver
 * keeps no state between broadcasts.
 */
package com.autonavi.amapauto.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ChannelManager;
import unnamed.JniContext;
import unnamed.Logger;

public class PushServiceReceiver extends BroadcastReceiver {
    public static final String TAG = PushServiceReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log(TAG, "onReceive PushServiceReceiver");
        if (intent == null) {
            return;
        }

        // Any other action fails this equals check, including a missing one, and the broadcast is
        // dropped.
        String action = "com.autonavi.amapauto.user.al.action.HANDLE_PUSH_MSG";
        if (action.equals(intent.getAction())) {
            String message = intent.getStringExtra("message");
            String title = intent.getStringExtra("title");
            String messageId = intent.getStringExtra("messageId");
            String actionUri = intent.getStringExtra("actionUri");
            Logger.log(TAG, "message:{?};title:{?};messageId:{?};actionUri:{?}", message, title, messageId, actionUri);
            try {
                Logger.log(TAG, "PushServiceReceiver success");
                // Passes the context held by JniContext rather than the receiver's own context. An
                // extra that is absent from the intent arrives here as null.
                ChannelManager.getSharedInstance().handleExternalRequest(JniContext.getInstance().getContext(), title, message, messageId, actionUri);
            } catch (SecurityException e) {
                Logger.log(TAG, "StartupReceiver startService catch Exception e = {?}.", e);
            }
        }
    }
}
