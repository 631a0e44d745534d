/*
 * Exposes an AIDL binder whose calls are answered by a provider held in the ProviderHolder
 * singleton. A client binds, gets the single binder from onBind, and calls registerCallback, which
 * stores its listener in a static field and broadcasts connect_action. Every other call looks up
 * the current provider again, stores it in the static naviClient and forwards its arguments to one
 * provider method, returning that result unchanged. When no provider exists yet, boolean queries
 * answer true, getNaviVersion answers null and setNaviMode does nothing, so a caller cannot tell a
 * missing provider from a positive answer.
 */
package com.iflytek.navigationservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import unnamed.AidlServiceApi;
import unnamed.NaviAidlService;
import unnamed.NaviListener;
import unnamed.ProviderHolder;

public class NavigationService extends Service {
    /**
     * Static, so one listener is shared by every instance of this service; each registerCallback
     * replaces the previous one, and nothing in this class reads it back.
     */
    public static NaviListener naviListener;
    /**
     * Action of the broadcast sent on every registerCallback, so receivers learn that a client has
     * registered.
     */
    public static String connectAction = "connect_action";
    public static String TAG = "NavigationService";
    /**
     * Static cache of the provider; every binder method overwrites it with a fresh ProviderHolder
     * lookup before use, so no method here relies on an earlier value.
     */
    public static AidlServiceApi naviClient;
    /**
     * One stub instance serves every bound client; each override follows the same steps: look up
     * the provider, check it for null, then delegate or fall back to a default.
     */
    public final NaviAidlService.Stub binder = new NaviAidlService.Stub() {

        @Override
        public boolean registerCallback(NaviListener listener) {
            // The listener must be non-null, since toString is called on it before it is stored.
            Log.d(TAG, "setNaviListener" + listener.toString());
            NavigationService.naviListener = listener;

            // The broadcast goes out before the provider lookup, so receivers are notified even
            // when the provider is still null.
            Intent intent = new Intent(connectAction);
            sendBroadcast(intent);

            // The looked-up provider is cached but not checked, and registration reports true
            // either way.
            naviClient = ProviderHolder.getInstance().getProvider();
            return true;
        }

        @Override
        public boolean checkFunctionEnabled(String packageName, int capability) {
            Log.d(TAG, "searchPoiAlongRoute");

            // Looked up on each call, so a provider set after registration is picked up here.
            naviClient = ProviderHolder.getInstance().getProvider();
            // True is the answer when no provider exists: with a null provider,
            // checkFunctionEnabled("pkg", 3) returns true without consulting anything.
            boolean result = true;
            if (naviClient != null) {
                Log.d(TAG, "searchPoiAlongRoute" + packageName + capability);
                result = naviClient.isAllowed(packageName, capability);
            } else {
                Log.d(TAG, "searchPoiAlongRoute" + "  naviClient is null");
            }

            return result;
        }

        @Override
        public boolean isFunctionAvailable(String packageName, int capability) {
            Log.d(TAG, "searchPoi");

            // Same lookup and default; the package name and capability reach isGranted unchanged.
            naviClient = ProviderHolder.getInstance().getProvider();
            boolean result = true;
            if (naviClient != null) {
                Log.d(TAG, "searchPoi" + packageName + capability);
                result = naviClient.isGranted(packageName, capability);
            } else {
                Log.d(TAG, "searchPoi" + "  naviClient is null");
            }

            return result;
        }

        @Override
        public boolean isLicensed(String packageName) {
            Log.d(TAG, "showTraffic");

            // Single-argument checks from here on follow the same shape, each mapping to a
            // different provider query.
            naviClient = ProviderHolder.getInstance().getProvider();
            boolean result = true;
            if (naviClient != null) {
                Log.d(TAG, "showTraffic" + packageName);
                result =naviClient.isInstalled(packageName);
            } else {
                Log.d(TAG, "showTraffic" + "  naviClient is null");
            }

            return result;
        }

        @Override
        public boolean isModuleInstalled(String packageName) {
            Log.d(TAG, "setAvoidPlace");

            naviClient = ProviderHolder.getInstance().getProvider();
            boolean result = true;
            if (naviClient != null) {
                Log.d(TAG, "setAvoidPlace" + packageName);
                result =naviClient.isEnabled(packageName);
            } else {
                Log.d(TAG, "setAvoidPlace" + " naviClient is null");
            }

            return result;
        }

        @Override
        public boolean isSupportedPackage(String packageName) {
            Log.d(TAG, "setPassPlace");

            naviClient = ProviderHolder.getInstance().getProvider();
            boolean result = true;
            if (naviClient != null) {
                Log.d(TAG,  "setPassPlace" + packageName);
                result =naviClient.isRunning(packageName);
            } else {
                Log.d(TAG, "setPassPlace"  + "  naviClient is null");
            }

            return result;
        }

        @Override
        public boolean isNaviFunctionEnabled(String packageName) {
            Log.d(TAG, "shareByMap");

            naviClient = ProviderHolder.getInstance().getProvider();
            boolean result = true;
            if (naviClient != null) {
                Log.d(TAG,  "shareByMap" + packageName);
                result =naviClient.isVisible(packageName);
            } else {
                Log.d(TAG,  "shareByMap" +"  naviClient is null");
            }

            return result;
        }

        @Override
        public boolean isNaviPackage(String packageName) {
            Log.d(TAG, "showOnMap");

            naviClient = ProviderHolder.getInstance().getProvider();
            boolean result = true;
            if (naviClient != null) {
                Log.d(TAG,  "showOnMap" + packageName);
                result =naviClient.isConnected(packageName);
            } else {
                Log.d(TAG,  "showOnMap" + "  naviClient is null");
            }

            return result;
        }

        @Override
        public boolean isAuthorized(String packageName) {
            Log.d(TAG, "settingOption");

            naviClient = ProviderHolder.getInstance().getProvider();
            boolean result = true;
            if (naviClient != null) {
                Log.d(TAG,  "settingOption" + packageName);
                result =naviClient.isActive(packageName);
            } else {
                Log.d(TAG,  "settingOption" + "  naviClient is null");
            }

            return result;
        }

        @Override
        public boolean isNaviRunning() {
            Log.d(TAG, "showLocation");

            naviClient = ProviderHolder.getInstance().getProvider();
            // Takes no arguments, and like the package checks it answers true when no provider is
            // set, so a missing provider reads as ready.
            boolean result = true;
            if (naviClient != null) {
                Log.d(TAG,  "showLocation");
                result =naviClient.isReady();
            } else {
                Log.d(TAG,  "showLocation" + "  naviClient is null");
            }

            return result;
        }

        @Override
        public String getNaviVersion() {
            Log.d(TAG, "getLocation");

            naviClient = ProviderHolder.getInstance().getProvider();
            // Unlike the boolean calls, the default is null, so a client sees null instead of a
            // version string when no provider is set.
            String result = null;
            if (naviClient != null) {
                Log.d(TAG,  "getLocation");
                result =naviClient.getVersion();
            } else {
                Log.d(TAG,  "getLocation" + "  naviClient is null");
            }

            return result;
        }

        @Override
        public boolean checkNaviFunction(String packageName, int capability) {
            Log.d(TAG, "searchPoiNearby");

            naviClient = ProviderHolder.getInstance().getProvider();
            boolean result = true;
            if (naviClient != null) {
                Log.d(TAG,  "searchPoiNearby" + packageName + capability);
                result =naviClient.hasPermission(packageName, capability);
            } else {
                Log.d(TAG,  "searchPoiNearby" + "  naviClient is null");
            }

            return result;
        }

        @Override
        public boolean checkNaviFunctionVersion(String packageName, int capability, int requestCode) {
            Log.d(TAG, "generalNavigate");

            naviClient = ProviderHolder.getInstance().getProvider();
            boolean result = true;
            if (naviClient != null) {
                Log.d(TAG, "generalNavigate" + packageName + capability);
                // requestCode is forwarded to checkPermission but left out of the log line above.
                result = naviClient.checkPermission(packageName, capability,requestCode);
            } else {
                Log.d(TAG, "generalNavigate" + "  naviClient is null");
            }

            return result;

        }

        @Override
        public boolean checkNaviFunctionParams(String packageName, int capability, String params) {
            Log.d(TAG, "navigate");

            naviClient = ProviderHolder.getInstance().getProvider();
            boolean result = true;
            if (naviClient != null) {
                // The params string is appended to the log as is, then passed to setCredential
                // together with the package and capability.
                Log.d(TAG,  "navigate" + packageName + capability + params);
                result =naviClient.setCredential(packageName, capability,params);
            } else {
                Log.d(TAG,  "navigate" + "  naviClient is null");
            }

            return result;
        }

        @Override
        public boolean checkCapability(int capability, int state) {
            Log.d(TAG, "searchPoiFavorite");

            naviClient = ProviderHolder.getInstance().getProvider();
            boolean result = true;
            if (naviClient != null) {
                // Only capability is logged, though state is forwarded as well.
                Log.d(TAG,  "searchPoiFavorite" + capability);
                result =naviClient.isSupported(capability,state);
            } else {
                Log.d(TAG,  "searchPoiFavorite" + "  naviClient is null");
            }

            return result;
        }

        @Override
        public void setNaviMode(int mode) {
            Log.d(TAG, "onGetMapShareState");
            naviClient = ProviderHolder.getInstance().getProvider();
            // With no provider the mode is dropped, and the caller gets no signal, since the
            // method returns nothing.
            if (naviClient != null) {
                Log.d(TAG,  "onGetMapShareState");
                naviClient.setMode(mode);
            } else {
                Log.d(TAG,  "onGetMapShareState" + "  naviClient is null");
            }
        }

    };

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind receives the same binder, whatever the intent's action or extras.
        return binder;
    }
}
