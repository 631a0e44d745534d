/*
 * Bound service that takes car-team messages from a client, parses them, and passes at most the
 * first 20 team entries to native code as JSON. Each accepted message restarts a 30-second timer
 * that clears the native team by passing null. A reset call clears it at once, and unbinding
 * cancels any pending timer.
 */
package com.autonavi.amapauto.adapter.internal;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.autonavi.amapauto.jni.GAdaAndroid;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import unnamed.FuncConfig;
import unnamed.CarTeamBean;
import unnamed.ICarTeamService;
import unnamed.Logger;
import unnamed.ProtocolJsonUtils;

public class CarTeamService extends Service {
    /**
     * Created on the thread that builds the service, normally the main thread, so clearRunnable
     * runs there.
     */
    public Handler handler = new Handler();

    public ICarTeamService.Stub callbackStub = new ICarTeamService.Stub() {
        @Override
        public void handleTeamCommand(final String string) {
            // With the flag off (default false), the message is dropped and any pending clear
            // timer is left as it is.
            boolean isCarTeamEnable = FuncConfig.getInstance().getBoolean(FuncConfig.KEY_IS_CAR_TEAM_ENABLED, false);
            Logger.log("CarTeamService", "[notifyCarTeamMsg]isCarTeamEnabled:{?}", isCarTeamEnable);
            if (!isCarTeamEnable) {
                return;
            }
            CarTeamBean[] carTeamBeens = ProtocolJsonUtils.parseTeamBeans(string);
            List<CarTeamBean> result = new LinkedList<CarTeamBean>();
            if (carTeamBeens != null) {
                int size = carTeamBeens.length;
                Logger.log("CarTeamService", "[notifyCarTeamMsg] carTeamBeens.length = {?}", carTeamBeens.length);
                // Example: 35 parsed entries keep indices 0 to 19, 5 entries keep all 5, and zero
                // entries or a failed parse (null) send an empty list.
                if (size > 20) {
                    result = Arrays.asList(carTeamBeens).subList(0, 20);
                } else if (size > 0) {
                    result = Arrays.asList(carTeamBeens);
                }
            }
            GAdaAndroid.nativeNotifyCarTeamChanged(ProtocolJsonUtils.teamBeansToJson(result));
            // Removing every pending callback first leaves only the latest message's 30-second
            // clear pending.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(clearRunnable, 30 * 1000);
        }

        @Override
        public void handleTeamReset() {
            Logger.log("CarTeamService", " clearCarTeam ");
            GAdaAndroid.nativeNotifyCarTeamChanged(null);
        }
    };

    public Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            // Null tells native code that the team is now empty.
            GAdaAndroid.nativeNotifyCarTeamChanged(null);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return callbackStub;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.log("CarTeamService", "  onUnbind  ");
        // Cancels the pending clear, so the last team sent stays in native code after the client
        // unbinds.
        handler.removeCallbacksAndMessages(null);
        return super.onUnbind(intent);
    }
}
