/*
 * Reads the system 12/24-hour clock setting and formats the current time to match it.
 */
package unnamed;

import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description: 系统时间
 */
public class TimeUtil {

    /**
     * hh:mm gives hours 01–12 with no AM/PM marker and HH:mm gives 00–23, so at 15:05 the results
     * are "03:05" and "15:05".
     */
    public static String getSystemTime() {
        SimpleDateFormat hourFormat = new SimpleDateFormat("hh:mm");

        SimpleDateFormat hour24Format = new SimpleDateFormat("HH:mm");
        SimpleDateFormat format = null;
        if (isTime12()) {
            format = hourFormat;
        } else {
            format = hour24Format;
        }

        String timeStr = format.format(new Date(System.currentTimeMillis()));
        Logger.d("TimeUtil", "getSystemTime time ={?}", new Object[]{timeStr});

        return timeStr;
    }

    /**
     * 1 for 12-hour and 0 for 24-hour, following isTime12.
     */
    public static int getTimeFormatFlag() {
        if (isTime12()) {
            return 1;
        } else {
            return 0;
        }
    }


    public static boolean isTime12() {
        String timeFormat = Settings.System.getString(JniContext.getInstance().getContext().getContentResolver(), "time_12_24");
        Logger.d("TimeUtil", "isTime12 timeFormat={？}", new Object[]{timeFormat});

        // Only the exact value "24" selects 24-hour; null or any other value counts as 12-hour.
        return timeFormat == null || !"24".equals(timeFormat);
    }
}
