/*
 * Static shortcuts that read colors, dimensions and strings from the Resources of the context held
 * by JniContext, looking that context up again on each call.
 */
package unnamed;

import android.content.res.Resources;

public class ResourceUtils {
  public static int getColor2(int id) {
    return getResources3().getColor(id);
  }

  public static int getDimensionInt(int id) {
    return (int) getResources3().getDimension(id);
  }

  public static String getStringById(int id) {
    return getResources3().getString(id);
  }

  public static Resources getResources3() {
    return JniContext.getInstance().getContext().getResources();
  }
}
