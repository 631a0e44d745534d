/*
 * Converts dp to pixels with the display density and returns dp unchanged when there is no context
 * or the conversion fails.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtils {
    public static int dpToPx(Context context, int dp) {
        try {
            if (context == null) {
                return dp;
            }
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP and the cast truncates the result, so 10 dp at
            // density 1.5 gives 15.
            return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
        } catch (Exception e) {
            return dp;
        }
    }
}
