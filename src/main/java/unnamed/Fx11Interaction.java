/*
 * Answers keyed capability and value queries for one vehicle variant, handling a few integer keys
 * itself and passing every other key to the superclass in each of the three switch methods. The
 * flag and immersive support checks return true unconditionally.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class Fx11Interaction extends VehicleBaseInteraction implements ServiceInterface {

  public Fx11Interaction(Context context) {
    super(context);
  }

  @Override
  public boolean hasValue(int constantVal) {
    switch (constantVal) {
      // Querying this key also launches a settings activity; the query reports true even when the
      // launch throws, since the exception is only logged.
      case 10001:
        // open the network settings
        try {
          Intent intent = new Intent("android.intent.action.autoai.settings");
          intent.putExtra("gosettings", "wifi");
          intent.setFlags(268435456);
          context.startActivity(intent);
        } catch (Exception ex) {
          Logger.log("VendorFX11_InteractionImpl", "SHOW_NETWORK_SETTING Exception ", new Object[]{ex});
        }
        return true;
      case 10002:
        return true;
      default:
        return super.hasValue(constantVal);
    }
  }

  @Override
  public String getStringValue(int constantVal) {
    switch (constantVal) {
      case 15111:
        return "C04010241015";
      case 40003:
        return getNaviTuid();
      default:
        return super.getStringValue(constantVal);
    }
  }

  @Override
  public int getIntValue(int i) {
    switch (i) {
      case 30002:
        return 70;
      default:
        return super.getIntValue(i);
    }
  }

  @Override
  public boolean isFlagSupported() {
    return true;
  }

  @Override
  public boolean isImmersiveSupported() {
    return true;
  }
}
