/*
 * Keeps one process-wide device identifier in ProviderStore under a key computed once in the
 * constructor. getInstance builds the single instance lazily, with double-checked locking on a
 * volatile field, so the Context from the first caller is the one kept. getAdiu and saveAdiu are
 * synchronized on that instance, so reads and writes do not interleave.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class AdiuManager {
    public final Context appContext;
    public final String adiuKey;
    public static volatile AdiuManager instance;

    public AdiuManager(Context context) {
        appContext = context.getApplicationContext();
        // The network condition only changes the log text; both branches build the key from the
        // same label through md5Upper.
        if ("test".equals(NetworkConditionStore.getInstance(context).getNetCondition())) {
            adiuKey = CryptoUtils2.md5Upper("amap_device_adiu");
            Logger.log("AdiuManager", "networkDbug true , mKey:{?}", adiuKey);
            return;
        }
        adiuKey = CryptoUtils2.md5Upper("amap_device_adiu");
        Logger.log("AdiuManager", "networkDbug false , mKey:{?}", adiuKey);
    }

    public static AdiuManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdiuManager.class) {
                if (instance == null) {
                    instance = new AdiuManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized String getAdiu() {
        List<String> adius = ProviderStore.getValues(
            appContext, adiuKey);
        Logger.log("AdiuManager", "acquireAdiu adius:{?}",
            adius == null ? "is null " : adius.toString());
        // The md5Lower key is tried only when the first list is null or empty. If the first entry
        // is null or empty, the method returns null without trying that key.
        if (adius != null && adius.size() > 0) {
            String adiu = adius.get(0);
            if (!TextUtils.isEmpty(adiu)) {
                return adiu;
            }
        } else {
            List<String> adiu_aotu = ProviderStore.getValues(
                appContext, CryptoUtils2.md5Lower("amap_device_adiu"));
            if (adiu_aotu != null && adiu_aotu.size() > 0) {
                String adiu = adiu_aotu.get(0);
                if (!TextUtils.isEmpty(adiu)) {
                    return adiu;
                }
            }
        }
        return null;
    }

    public synchronized boolean saveAdiu(String adiu) {
        // Null or empty input returns false and writes nothing; other values are stored only under
        // the primary key.
        if (TextUtils.isEmpty(adiu)) {
            return false;
        }
        ProviderStore.putValue(appContext, adiuKey, adiu);
        return true;
    }
}
