/*
 * Declares the car-side services a caller can query or drive: user phones, a device id, permission
 * requests and results, flags, enabling, USB update paths and car info.
 */
package unnamed;

import com.autonavi.amapauto.user.UserPhone;

import java.util.List;

public interface CarServiceApi {
  List<UserPhone> getUserPhones();

  String getDeviceId2();

  void requestPermissions(String[] permissions);
  void onPermissionsResult(String[] permissions, int[] grantResults);

  boolean setFlag(int flag, boolean enabled);

  void setEnabled(boolean enabled);

  List<String> getUsbUpdataPath();

  DysmorphismInfo getCarInfo();

  boolean isReady2();
}
