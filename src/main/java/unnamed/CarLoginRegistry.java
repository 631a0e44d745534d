/*
 * Holds a single login action, packaged as a one-element action group, that opens another app's
 * QR-code login screen; the tag names the source in its error logging.
 */
package unnamed;

import android.content.Intent;

public class CarLoginRegistry {
    public static final FuncItem[] loginActions = new FuncItem[]{new UserModuleFuncGroup.UserFunc() {
        @Override
        public boolean launch() {
            // Any exception from building or starting the intent is logged and recorded as a
            // statistics result instead of propagating.
            try {
                Intent intent = new Intent();
                intent.putExtra("sourceName", "Gaode");
                intent.setClassName("com.szlanyou.usercenter", "com.szlanyou.usercenter.view.user.QRCodeActivity");
                intent.setFlags(268435456);
                JniContext.getInstance().getActivity().startActivity(intent);
            } catch (Exception e) {
                Logger.logException(CarLoginRegistry.getTag(), "showCarEnterpriseLogin exception", e, new Object[0]);
                StatisticsReporter.recordResult(6, 0, 2, 0, DeviceAdapterManager.getInstance().getLastUpdateTime(), "showCarEnterpriseLogin");
            }

            // Returns true whether or not the activity started.
            return true;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }};

    public static final FuncItem[][] loginActionGroups = new FuncItem[][]{loginActions};
    public static String tag = "UserModuleFuncRepository";

    public static String getTag() {
        return tag;
    }
}
