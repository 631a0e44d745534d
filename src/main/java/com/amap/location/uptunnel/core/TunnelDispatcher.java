/*
 * Routes queued upload messages to up to five channels: one counter channel and four channels that
 * take byte records. init builds each channel only when the config holds settings for it. A
 * channel left null is skipped by every method, so its messages are dropped. dispatch picks a
 * channel by msg.arg1 and passes msg.arg2 as the record id. refresh passes the current app id to
 * each built channel, handleCommand may reset one channel before running a command task, and stop
 * stops each built channel. init must run first, since refresh and handleCommand read env.
 */
package com.amap.location.uptunnel.core;

import android.os.Looper;
import android.os.Message;

import com.amap.location.common.network.IHttpClient;
import com.amap.location.uptunnel.ConfigContainer;
import com.amap.location.uptunnel.command.TunnelCommand;
import com.amap.location.uptunnel.command.TunnelCommandBase;
import com.amap.location.uptunnel.command.exec.CommandTask;
import com.amap.location.uptunnel.core.tunnel.CountTunnel;
import com.amap.location.uptunnel.core.tunnel.Tunnel;

import java.nio.charset.Charset;

public class TunnelDispatcher {

    public TunnelEnv env;
    public IHttpClient httpClient;

    public CountTunnel countTunnel;
    public Tunnel eventTunnel;
    public Tunnel keyLogTunnel;
    public Tunnel logTunnel;
    public Tunnel dataBlockTunnel;

    /**
     * Shared encoder that dispatch uses to turn log strings into bytes for the log channel.
     */
    public static Charset charset = Charset.forName("UTF-8");

    /**
     * Each channel gets the same env, HTTP client and looper. The type id passed in matches the
     * arg1 value that dispatch uses for that channel; for example, arg1 4 reaches logTunnel, which
     * was built with id 4.
     */
    public void init(TunnelEnv tunnelEnv, ConfigContainer configContainer, Looper looper) {
        env = tunnelEnv;
        httpClient = configContainer.mHttpClient;
        if (configContainer.mCountTunnelConfig != null) {
            countTunnel = new CountTunnel();
            countTunnel.init(env, configContainer.mCountTunnelConfig, httpClient, looper);
        }

        // Tunnel type ids: 2 event, 3 key log, 4 log, 5 data block
        if (configContainer.mEventTunnelConfig != null) {
            eventTunnel = new Tunnel();
            eventTunnel.init(env, configContainer.mEventTunnelConfig, httpClient,
                    2, looper);
        }

        if (configContainer.mDataBlockTunnelConfig != null) {
            dataBlockTunnel = new Tunnel();
            dataBlockTunnel.init(env, configContainer.mDataBlockTunnelConfig, httpClient,
                    5, looper);
        }

        if (configContainer.mKeyLogConfig != null) {
            keyLogTunnel = new Tunnel();
            keyLogTunnel.init(env, configContainer.mKeyLogConfig, httpClient,
                    3, looper);
        }

        if (configContainer.mLogConfig != null) {
            logTunnel = new Tunnel();
            logTunnel.init(env, configContainer.mLogConfig, httpClient,
                    4, looper);
        }
    }

    public void stop() {
        if (countTunnel != null) {
            countTunnel.stop();
        }
        if (eventTunnel != null) {
            eventTunnel.stop();
        }
        if (keyLogTunnel != null) {
            keyLogTunnel.stop();
        }
        if (logTunnel != null) {
            logTunnel.stop();
        }
        if (dataBlockTunnel != null) {
            dataBlockTunnel.stop();
        }
    }

    public void dispatch(Message msg) {
        // arg1 selects the channel and arg2 is the record id. For example, arg1 2, arg2 7 with a
        // byte array in obj becomes eventTunnel.add(7, bytes). An arg1 outside 1 to 5 matches no
        // case and is dropped.
        switch (msg.arg1) {
            case 1:
                if (countTunnel != null) {
                    // The counter channel takes only the id; obj is not read.
                    countTunnel.addCount(msg.arg2);
                }
                break;
            case 2:
                if (eventTunnel != null) {
                    eventTunnel.add(msg.arg2, (byte[]) msg.obj);
                }
                break;
            case 3:
                if (keyLogTunnel != null) {
                    keyLogTunnel.add(msg.arg2, (byte[]) msg.obj);
                }
                break;
            case 4:
                if (logTunnel != null) {
                    // Only the log channel expects a String in obj, encoded as UTF-8. The other
                    // channels cast obj to byte[], so a mismatched type raises ClassCastException.
                    logTunnel.add(msg.arg2, ((String) msg.obj).getBytes(charset));
                }
                break;
            case 5:
                if (dataBlockTunnel != null) {
                    dataBlockTunnel.add(msg.arg2, (byte[]) msg.obj);
                }
                break;
        }
    }

    public void refresh() {
        // The app id is read once and handed to every built channel.
        int appId = env.getAppId();
        if (countTunnel != null) {
            countTunnel.refresh(appId);
        }
        if (eventTunnel != null) {
            eventTunnel.refresh(appId);
        }
        if (keyLogTunnel != null) {
            keyLogTunnel.refresh(appId);
        }
        if (logTunnel != null) {
            logTunnel.refresh(appId);
        }
        if (dataBlockTunnel != null) {
            dataBlockTunnel.refresh(appId);
        }
    }

    public void handleCommand(TunnelCommandBase cmd) {
        if (!(cmd instanceof TunnelCommand)) {
            return;
        }

        // Commands are ignored while env reports an app id of -1, and no command task is started.
        if (env.getAppId() == -1) {
            return;
        }

        TunnelCommand tunnelCommand = (TunnelCommand) cmd;
        // Only types 3 and 4 reset a channel first. Every other type goes straight to the task.
        switch (tunnelCommand.getType()) {
            case 3:
                if (keyLogTunnel != null) {
                    keyLogTunnel.reset();
                }
                break;
            case 4:
                if (logTunnel != null) {
                    logTunnel.reset();
                }
                break;
        }
        // Each command gets its own thread, so the task runs outside the work looper and does not
        // hold up dispatch. Tasks on separate threads may run in any order.
        new Thread(new CommandTask(env, tunnelCommand, httpClient),
                "command_thread").start();
    }
}
