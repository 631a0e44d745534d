/*
 * Looks up drawable resource ids for numeric icon types through two fixed tables, and checks
 * whether a type is one of the supported icons. The two tables use different key numbering: key 4
 * is the limit-speed icon in loadingIconMap but the bus icon in iconMap. So callers must pick the
 * table that matches the source of their number. validIconIds lists exactly the keys of iconMap,
 * so isValidIcon(n) being true means iconMap.get(n) is non-null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EdogIconMap {

    /**
     * Double-brace initialisation builds an anonymous HashMap subclass filled once at class load.
     * Several keys (5, 11, 28) share the camera drawable. A key that is not listed, such as 6,
     * returns null from get.
     */
    public static final Map<Integer, Integer> loadingIconMap = new HashMap<Integer, Integer>() {
        {
            put(4, DrawableIds.widget_drawable_auto_ic_edog_limit_speed_loading);
            put(5, DrawableIds.widget_drawable_auto_ic_edog_camera_loading);
            put(11, DrawableIds.widget_drawable_auto_ic_edog_camera_loading);
            put(28, DrawableIds.widget_drawable_auto_ic_edog_camera_loading);
            put(29, DrawableIds.widget_drawable_auto_ic_edog_bus_loading);
            put(92, DrawableIds.widget_drawable_auto_ic_edog_traffic_loading);
            put(93, DrawableIds.widget_drawable_auto_ic_edog_emergency_line_loading);
            put(94, DrawableIds.widget_drawable_auto_ic_edog_bicycle_lane_loading);
        }

    };

    /**
     * Uses the same numbering as validIconIds, 27 keys in all. The numbers 7 to 10 are absent, so
     * iconMap.get(8) returns null.
     */
    public static final Map<Integer, Integer> iconMap = new HashMap<Integer, Integer>() {
        {
            put(0, DrawableIds.widget_drawable_auto_ic_edog_limit_speed_loading);
            put(1, DrawableIds.widget_drawable_auto_ic_edog_camera_loading);
            put(14, DrawableIds.widget_drawable_auto_ic_edog_camera_loading);
            put(23, DrawableIds.widget_drawable_auto_ic_edog_camera_loading);
            put(2, DrawableIds.widget_drawable_auto_ic_edog_traffic_loading);
            put(3, DrawableIds.widget_drawable_auto_ic_edog_camera_loading);
            put(4, DrawableIds.widget_drawable_auto_ic_edog_bus_loading);
            put(5, DrawableIds.widget_drawable_auto_ic_edog_emergency_line_loading);
            put(6, DrawableIds.widget_drawable_auto_ic_edog_bicycle_lane_loading);
            put(11, DrawableIds.widget_drawable_auto_ic_edog_speed_etc_loading);
            put(12, DrawableIds.widget_drawable_auto_ic_edog_line_loading);
            put(13, DrawableIds.widget_drawable_auto_ic_edog_sidewalk_loading);
            put(15, DrawableIds.widget_drawable_auto_ic_edog_traffic_loading);
            put(16, DrawableIds.widget_drawable_auto_ic_edog_bus_loading);
            put(17, DrawableIds.widget_drawable_auto_ic_edog_emergency_line_loading);
            put(18, DrawableIds.widget_drawable_auto_ic_edog_seatbelt_loading);
            put(19, DrawableIds.widget_drawable_auto_ic_edog_phone_loading);
            put(20, DrawableIds.widget_drawable_auto_ic_edog_bicycle_lane_loading);
            put(21, DrawableIds.widget_drawable_auto_ic_edog_parking_loading);
            put(22, DrawableIds.widget_drawable_auto_ic_edog_lamp);
            put(24, DrawableIds.widget_drawable_auto_ic_edog_speaker_loading);
            put(25, DrawableIds.widget_drawable_auto_ic_edog_reverse);
            put(26, DrawableIds.widget_drawable_auto_ic_edog_railway);
            put(27, DrawableIds.widget_drawable_auto_ic_edog_tail);
            put(28, DrawableIds.widget_drawable_auto_ic_edog_space);
            put(29, DrawableIds.widget_drawable_auto_ic_edog_hov);
            put(30, DrawableIds.widget_drawable_auto_ic_edog_recycle);
        }

    };

    /**
     * Kept in the same order as the puts in iconMap. Adding an icon type means adding it both here
     * and there, or isValidIcon and the map disagree.
     */
    public static final int[] validIconIds = {
            0, 1, 14, 23, 2, 3, 4, 5, 6, 11, 12, 13, 15, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26,
            27, 28, 29, 30
    };

    /**
     * Linear scan over 27 entries. For example, isValidIcon(23) returns true at the fourth
     * element, and isValidIcon(7) scans all entries and returns false.
     */
    public static boolean isValidIcon(int i) {
        for (int id : validIconIds) {
            if (id == i) {
                return true;
            }
        }
        return false;
    }

}
