/*
 * For key 15111, returns getSegmentValueFromAsset's result for the incremental build property with
 * '-', index 0 and a properties asset name; an empty result and all other keys use the superclass.
 */
package unnamed;

import android.text.TextUtils;

public class VersionConfig extends AfterAssembleDelegateImpl {
  @Override
  public String getStringValue(int typeId) {
    if (typeId != 15111) {
      return super.getStringValue(typeId);
    }
    String ver = getSegmentValueFromAsset(SystemPropertyUtils.getStringProperty("ro.build.version.incremental"), '-', 0, "ruixingkeji.properties");
    if (!TextUtils.isEmpty(ver)) {
      return ver;
    }
    return super.getStringValue(typeId);
  }
}
