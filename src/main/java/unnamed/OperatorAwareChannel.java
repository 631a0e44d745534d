/*
 * Chooses a channel from an operator string read from the system setting "rmt_oper": a value
 * containing "972" gives a ScreenInteraction2, one containing "988" gives a SmallScreenConfig,
 * each resolved before it is returned, and otherwise this object is returned.
 */
package unnamed;

import android.provider.Settings;
import android.text.TextUtils;

public class OperatorAwareChannel extends AfterAssembleDelegateImpl {

    public String operator;

    @Override
    public ServiceInterface asDelegate() {
        return resolveChannel();
    }

    public final String getOperator() {
        // A null or empty cache triggers a reread, so a missing setting is queried again on every
        // call.
        if (TextUtils.isEmpty(operator)) {
            operator = Settings.System.getString(JniContext.getInstance().getApplication().getContentResolver(), "rmt_oper");
        }
        return operator;
    }

    public AfterAssembleDelegateImpl resolveChannel() {
        if (!TextUtils.isEmpty(getOperator())) {
            // "972" is checked first, so an operator containing both codes picks
            // ScreenInteraction2.
            if (getOperator().contains("972")) {
                ScreenInteraction2 instance = new ScreenInteraction2();
                instance.resolveChannel();
                return instance;
            }
            if (getOperator().contains("988")) {
                SmallScreenConfig instance2 = new SmallScreenConfig();
                instance2.resolveChannel();
                return instance2;
            }
        }
        return this;
    }
}
