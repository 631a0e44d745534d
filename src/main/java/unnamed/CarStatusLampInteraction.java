/*
 * Mirrors a light-switch value held by a car-status content provider into head-lamp status calls.
 * The first getActions call registers a ContentObserver on the car-status URI and its descendants.
 * When a change arrives for the light-switch URI, the observer posts message 1 to a main-looper
 * handler. The handler re-reads the value through getCount and calls setHeadLampStatus. No
 * broadcast actions are declared, and handleAction never acts, so updates come only from the
 * observer.
 */
package unnamed;

import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

import java.util.List;

/**
 * 功能：大灯状态
 */
public class CarStatusLampInteraction  implements VehicleModuleFuncGroup.CountingModuleListener {
    public final Uri carStatusUri = Uri.parse("content://com.neusoft.ext.providers/car_status");
    /**
     * The observer compares incoming URIs against this exact child URI, which is the car-status
     * URI followed by "/light_switch".
     */
    public final Uri lightSwitchUri = Uri.parse(this.carStatusUri.toString() + "/light_switch");
    /**
     * Guards getActions so the observer is registered at most once for each instance.
     */
    public boolean registered = false;

    /**
     * The observer is built with a null handler, so onChange is delivered without being posted
     * anywhere; this handler moves the provider read and the native call onto the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int isOn = getCount();
                // The state getCount reports as 1 ("on") is sent with a second argument of 0, and
                // state 0 with 1. A result of -1, from an empty or failed read, sends nothing.
                if (isOn == 1) {
                    AndroidProtocolExe.setHeadLampStatus(0, 0);
                } else if (isOn == 0) {
                    AndroidProtocolExe.setHeadLampStatus(0, 1);
                }
            }
        }
    };

    public ContentObserver observer = new LightSwitchObserver(this ,null);

    public CarStatusLampInteraction() {
    }

    /**
     * Static accessors that let the inner observer reach the outer instance's URI and handler
     * through its owner reference.
     */
    public static Uri getLightSwitchUri(CarStatusLampInteraction interaction) {
        return interaction.lightSwitchUri;
    }

    public static Handler getHandler(CarStatusLampInteraction interaction) {
        return interaction.handler;
    }

    public class LightSwitchObserver extends ContentObserver {
        public final CarStatusLampInteraction owner;

        public LightSwitchObserver(CarStatusLampInteraction inst,Handler handler) {
            super(handler);
            this.owner = inst;
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            Logger.log(HeadLampFuncs.getLogTag(), "QiruiT15_InteractionImpl onChange ContentObserver onChange URI = {?}", new Object[]{uri.toString()});
            // The registration includes descendants, so changes to other car_status children also
            // arrive here; only an exact match with the light-switch URI triggers a refresh.
            if(uri.equals(getLightSwitchUri(owner))) {
                Logger.log(HeadLampFuncs.getLogTag(), "QiruiT15_InteractionImpl uri.equals URI_CARSTATUS_LIGHT_SWITCH", new Object[0]);
                getHandler(owner).sendEmptyMessage(1);
            }
        }
    }

    @Override
    public List<String> getActions() {
        // Registration happens lazily, the first time the listener framework asks for actions;
        // returning null declares no broadcast actions.
        if (registered == false) {
            registered = true;
            // 注册一个observer用于监听灯光的状态
            HeadLampFuncs.getAppContext().getContentResolver().registerContentObserver(carStatusUri, true, observer);
        }
        return null;
    }

    @Override
    public boolean handleAction(String action, Intent intent) {
        // 不由 广播 触发，由 contentObserver 触发
        return false;
    }

    @Override
    public int getCount() {
        try {
            String ret = SettingsReader.readSetting(HeadLampFuncs.getAppContext().getContentResolver(), carStatusUri, "light_switch");
            Logger.log(HeadLampFuncs.getLogTag(), "QiruiT15_InteractionImpl getHeadLampStatus isOnString= {?}", new Object[]{ret});
            // An empty or null reading means the state is unknown and gives -1, so the handler
            // leaves the lamp status unchanged.
            if(TextUtils.isEmpty(ret)) { return -1; }
            // The match ignores case and any other non-empty value counts as off, e.g. "ON" gives
            // 1 while "off" or "1" give 0.
            return ret.toLowerCase().equals("on") ? 1 : 0;
        } catch(Exception e) {
            Logger.log(HeadLampFuncs.getLogTag(), "getHeadLampStatus:", e, new Object[0]);
        }

        return -1;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
