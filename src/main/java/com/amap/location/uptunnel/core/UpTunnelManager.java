/*
 * Funnels all public calls onto one background HandlerThread. When the thread's looper is ready,
 * the constructor's callback builds env, the handler, the dispatcher and a connectivity receiver
 * under lock. Each send method becomes a Message: what 10 for data, with the channel in arg1 and
 * the id in arg2; 11 for refresh; 12 for commands; 13 for stop. Calls made before the handler
 * exists are held in pendingMessages and sent once it is built. Any connectivity change posts a
 * refresh.
 */
package com.amap.location.uptunnel.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.amap.location.common.log.Logger;
import com.amap.location.uptunnel.ConfigContainer;
import com.amap.location.uptunnel.command.TunnelCommandBase;

import java.util.ArrayList;

public class UpTunnelManager {

    public TunnelEnv env;
    public TunnelDispatcher tunnelManager;

    public WorkHandler workHandler;
    public HandlerThread workThread;
    public Looper looper;

    public ConnectivityReceiver connectivityReceiver;
    /**
     * Guards pendingMessages and the handoff of workHandler between caller threads and the work
     * thread.
     */
    public final Object lock = new byte[0];
    /**
     * These messages are obtained with no target, so they are sent through
     * workHandler.sendMessage, which sets the target.
     */
    public ArrayList<Message> pendingMessages = new ArrayList<>();

    public UpTunnelManager(final Context context, final ConfigContainer config) {
        workThread = new HandlerThread("UpTunnelWorkThread") {
            @Override
            public void onLooperPrepared() {
                // Setup and the flush share the lock with postMessage's slow path. A caller that
                // finds workHandler null under the lock therefore queues before the flush runs.
                synchronized (lock) {
                    env = new TunnelEnv(context);
                    looper = workThread.getLooper();
                    workHandler = new WorkHandler(looper);
                    tunnelManager = new TunnelDispatcher();
                    tunnelManager.init(env, config, looper);
                    registerConnectivity();

                    // Deliver messages that were posted before the handler existed
                    for (Message msg : pendingMessages) {
                        workHandler.sendMessage(msg);
                    }
                    // Cleared after sending so the list keeps no delivered messages.
                    pendingMessages.clear();
                }
            }
        };
        workThread.start();
    }

    public class WorkHandler extends Handler {

        /**
         * Set by message 13. Every later message is ignored even if it is already in the queue.
         */
        public boolean stopped;

        public WorkHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(Message msg) {
            if (stopped) {
                return;
            }
            switch (msg.what) {
                case 10:
                    tunnelManager.dispatch(msg);
                    break;
                case 11:
                    tunnelManager.refresh();
                    break;
                case 12:
                    TunnelCommandBase cmd = (TunnelCommandBase) msg.obj;
                    tunnelManager.handleCommand(cmd);
                    break;
                case 13:
                    stopped = true;
                    // Drops all pending messages and runnables for this handler, so data queued
                    // after stop is never delivered.
                    removeCallbacksAndMessages(null);
                    tunnelManager.stop();
                    try {
                        env.getContext().unregisterReceiver(connectivityReceiver);
                    } catch (Exception e) {
                        // Unregistering a receiver that was never registered throws. That case is
                        // logged and shutdown continues.
                        Logger.log(e);
                    }

                    // The quit is posted rather than called here, so it runs as a separate queued
                    // item after this message returns.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                getLooper().quit();
                            } catch (Throwable e) {
                                Logger.log(e);
                            }
                        }
                    });

                    break;
            }

        }
    }

    /**
     * Runs on the work thread during setup. A failed registration is logged and the receiver stays
     * assigned.
     */
    private void registerConnectivity() {
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        try {
            env.getContext().registerReceiver(connectivityReceiver, intentFilter);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public final class ConnectivityReceiver extends BroadcastReceiver {
        private ConnectivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null) {
                return;
            }

            String action = intent.getAction();
            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    if (workHandler != null) {
                        // onReceive runs on the thread given by registerReceiver, which is the
                        // main thread here since no handler is passed. Posting 11 moves the
                        // refresh onto the work thread.
                        workHandler.sendEmptyMessage(11);
                    }
                    break;
            }
        }
    }

    /**
     * The arg1 values in these send methods must match the cases in TunnelDispatcher.dispatch: 3
     * key log, 1 count, 2 event, 5 data block and 4 log.
     */
    public void sendKeyLog(int id, byte[] data) {
        postMessage(10, 3, id, data);
    }

    public void sendCount(int id) {
        postMessage(10, 1, id, null);
    }

    public void sendEvent(int id, byte[] data) {
        postMessage(10, 2, id, data);
    }

    public void sendDataBlock(int id, byte[] data) {
        postMessage(10, 5, id, data);
    }

    public void sendLog(int id, String log) {
        postMessage(10, 4, id, log);
    }

    /**
     * Reads env directly on the caller's thread instead of going through the queue. It returns -1
     * until the work thread has created env.
     */
    public long getCount(int id) {
        return env != null ? env.getCount(id) : -1;
    }

    public void sendCommand(TunnelCommandBase cmd) {
        // arg1 and arg2 are not read for message 12; the command travels in obj.
        postMessage(12, -1, -1, cmd);
    }

    public void stop() {
        // Goes through the queue, so messages sent earlier are handled before the shutdown.
        postMessage(13, 0, 0, null);
    }

    /**
     * The fast path skips the lock once the handler exists. Otherwise the null check is repeated
     * under the lock, so a handler built in between is still used instead of queuing.
     */
    private void postMessage(int what, int arg1, int arg2, Object obj) {
        if (workHandler != null) {
            workHandler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
        } else {
            synchronized (lock) {
                if (workHandler != null) {
                    workHandler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
                } else {
                    Message m = Message.obtain(null, what, arg1, arg2, obj);
                    pendingMessages.add(m);
                }
            }

        }
    }
}
