/*
 * Holds two process-wide, mutable static switches, both true by default. Only the 4x3 switch has a
 * getter, which logs each read, while widgetEnabled is read as a field.
 */
package unnamed;

/**
 * 描述: 自定义的WidgetEnabler是否可用 */
public class WidgetEnabler {
    public static boolean enabled4x3 = true;

    public static boolean is4x3WidgetEnabled() {
        Logger.log("WidgetEnabler", "is4x3WidgetEnabled = " + enabled4x3, new Object[0]);
        return enabled4x3;
    }


    public static void setEnabled4x3(boolean enabled) {
        enabled4x3 = enabled;
    }


    public static void setWidgetEnabled(boolean enabled) {
        widgetEnabled = enabled;
    }

    public static boolean widgetEnabled = true;


}
