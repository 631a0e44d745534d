/*
 * Resolves a model name for id 15111 from a system setting and a bundled properties file, then
 * creates the service delegate from it. Other ids and any failed lookup step fall back to the
 * parent's value.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Properties;

public class MapModelResolver extends AfterAssembleDelegateImpl {
    @Override
    public ServiceInterface asDelegate() {
        return ModuleFactory.create(getStringValue(15111), this);
    }

    @Override
    public String getStringValue(int id) {
        if (id == 15111) {
            Context context = JniContext.getInstance().getApplication();
            String str = Settings.System.getString(context.getContentResolver(), "rmt_oper");
            if (!TextUtils.isEmpty(str)) {
                int index = str.indexOf("MP500");
                // The index must be above zero, so a setting that starts with "MP500" or lacks it
                // is skipped; for "ABCMP500X" the lookup key becomes "ABC".
                if (index > 0) {
                    String sub = str.substring(0, index);
                    if (!TextUtils.isEmpty(sub)) {
                        Properties prop = loadProperties("ruiliangaoke.properties", context);
                        if (prop != null) {
                            String val = prop.getProperty(sub);
                            if (!TextUtils.isEmpty(val)) {
                                return val;
                            }
                        }
                    }
                }
            }
        }
        return super.getStringValue(id);
    }
}
