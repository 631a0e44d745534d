package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Singleton store holding the latest network condition parameters.
 *
 * <p>Consumers can query the latest network condition via the public accessor.</p>
 */
public class NetworkConditionStore {
    public HashMap<String, String> mNetParams = new HashMap<>();
    public static volatile NetworkConditionStore instance;

    /**
     * Constructor.
     *
     * @param context application context
     */
    public NetworkConditionStore(Context context) {

    }

    /**
     * 获取单例
     *
     * @param context 上下文
     * @return NetworkConditionStore
     */
    public static NetworkConditionStore getInstance(Context context) {
        // Double-checked locking. It relies on instance being volatile so other threads see a
        // fully built object. The context is used only on the first call.
        if (null == instance) {
            synchronized (NetworkConditionStore.class) {
                if (null == instance) {
                    instance = new NetworkConditionStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取最新的网络环境参数
     *
     * @return 网络环境参数
     */
    public String getNetCondition() {
        // Returns null when the key was never put, and nothing in this class puts it.
        return mNetParams.get("net_condition");
    }


}
