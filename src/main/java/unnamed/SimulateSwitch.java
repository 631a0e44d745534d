package unnamed;

import android.text.TextUtils;

/**
 * Says which client's requests are collected as simulation samples. The choice comes from the
 * protocol test properties (galtest.prop, see ProtocolTestConfig): "simulate_package" names the one
 * package whose requests are recorded. Without the file nothing is collected.
 */
public class SimulateSwitch {
    public static final SimulateSwitch INSTANCE = new SimulateSwitch();
    public final Config config = new Config();

    public static SimulateSwitch getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        public boolean isNeedCollection(String packageName) {
            if (TextUtils.isEmpty(packageName) || ProtocolTestConfig.propTestGal == null) {
                return false;
            }
            return packageName.equals(ProtocolTestConfig.propTestGal.getProperty("simulate_package"));
        }
    }
}
