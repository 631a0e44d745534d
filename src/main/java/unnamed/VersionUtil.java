/*
 * Negotiates protocol versions with the service. requestVersion sends the client version and model
 * types, and on success checkCompatibility stores the service's version name and per-model version
 * map in static fields and sets the compatible flag. The caller's runnable runs after success or
 * failure, so it can then read isCompatible and getModelVersion. A service older than the client
 * triggers a toast on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.common.ProtocolVersionModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

import java.util.Map;

import org.json.JSONObject;

public class VersionUtil {
    public static String serverVersion = "";
    public static boolean compatible = false;
    public static Map<String, Integer> serviceModelVersions = null;

    public static void onVersionReceived(ProtocolBaseModel protocolModelVar,Context context){
        checkCompatibility(protocolModelVar, context);
    }

    /**
     * Returns -1 both before any reply has set the map and when the service listed no version for
     * that model name.
     */
    public static int getModelVersion(String str) {
        Map<String, Integer> map = serviceModelVersions;
        if (map == null) {
            return -1;
        }
        Integer num = map.get(str);
        return num != null ? num : -1;
    }

    /**
     * Takes the text after the last dot, so "4.0.0.20200410" yields 20200410; any failure,
     * including null or non-numeric text, yields 0.
     */
    public static int parseBuildNumber(String str) {
        try {
            return Integer.parseInt(str.substring(str.lastIndexOf(".") + 1, str.length()));
        } catch (Exception unused) {
            return 0;
        }
    }

    public static void requestVersion(final Runnable runnable) {
        AutoProtocolManager.getInstance().sendModel(new ProtocolVersionModel("4.0.0.20200410", ModelTypeRegistry.getModelTypes()), new ProtocolCallback() {
            // JSON results are ignored; only a model reply or a failure continues the flow.
            @Override
            public void onJsonResult(JSONObject jSONObject) {
            }

            @Override
            public void onFail(ProtocolErrorModel ProtocolErrorModel) {
                Logger.log("VersionUtil", "requestVersion onFail code = {?}, msg = {?}", ProtocolErrorModel.getErrorCode(), ProtocolErrorModel.getErrorMessage());
                Runnable callback = runnable;
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onSuccess(ProtocolBaseModel protocolModelVar) {
                VersionUtil.onVersionReceived(protocolModelVar, AutoProtocolManager.getInstance().getContext());
                Runnable callback = runnable;
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    public static void checkCompatibility(ProtocolBaseModel protocolModelVar,final Context context) {
        // Replies of any other model type leave all stored state, including compatible, unchanged.
        if (protocolModelVar instanceof ProtocolVersionModel) {
            ProtocolVersionModel protocolVersionModelVar = (ProtocolVersionModel) protocolModelVar;
            serverVersion = protocolVersionModelVar.getVersionName();
            serviceModelVersions = protocolVersionModelVar.getMapServiceModelVersion();
            String str = "4.0.0.20200410";
            Logger.log("VersionUtil", "client clientVersion = {?}, serverVersion = {?}", str, serverVersion);

            Map<String, Integer> map = serviceModelVersions;
            if (map != null) {
                Logger.log("VersionUtil", "Service Model Version:", new Object[0]);
                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                    Logger.log("VersionUtil", "{?}:{?}", entry.getKey(), entry.getValue());
                }
            }
            int parseVersionCode = parseVersionCode(str);
            int parseBuildNumber = parseBuildNumber(str);
            int parseVersionCode2 = parseVersionCode(serverVersion);
            int parseBuildNumber2 = parseBuildNumber(serverVersion);

            // A service build of at least 20200410 is compatible whatever its version code, so
            // service "3.9.0.20200501" passes here.
            if (((long) parseBuildNumber2) >= 20200410) {
                compatible = true;
                Logger.log("VersionUtil", "HIGH_CLIENT_LOW_SERVICE_COMPATIBILITY_DATE", new Object[0]);
                return;
            }
            // Any other service is incompatible; the warning shows only when the client is higher,
            // e.g. client 400 against service "3.9.0.20200101", which parses to 390.
            if (parseVersionCode > parseVersionCode2 || parseBuildNumber > parseBuildNumber2) {
                // Posting to the main looper lets the toast be shown from whichever thread runs
                // this method.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Auto版本号太低，协议调用可能出现异常，请更新新版本", Toast.LENGTH_LONG).show();
                    }
                });
            }
            compatible = false;
        }
    }

    /**
     * Drops the last dotted segment and removes the remaining dots, so "4.0.0.20200410" becomes
     * 400; null or text without a dot yields 0.
     */
    public static int parseVersionCode(String str) {
        try {
            return Integer.parseInt(str.substring(0, str.lastIndexOf(".")).replace(".", ""));
        } catch (Exception unused) {
            return 0;
        }
    }

    public static boolean isCompatible() {
        return compatible;
    }


}
