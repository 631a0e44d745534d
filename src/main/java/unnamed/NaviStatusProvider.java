package unnamed;

import android.content.Context;

/**
 * The mobile network the device is on, for the request parameters: the operator code (MCC
 * followed by MNC) and its MNC part.
 */
public class NaviStatusProvider {
    public final String operator;

    public NaviStatusProvider(String operator) {
        this.operator = operator == null ? "" : operator;
    }

    public static NaviStatusProvider getInstance(Context context) {
        return new NaviStatusProvider(AutoNetworkUtil.getNetworkOperator(context));
    }

    /** The MNC, 0 when the operator is unknown. */
    public int getCifaId() {
        try {
            return operator.length() > 3 ? Integer.parseInt(operator.substring(3)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        return operator;
    }
}
