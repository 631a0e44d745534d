package unnamed;

import com.autonavi.eaglet.surfacemng.cfg.XmlLoader;

/**
 * What an XmlLoader.Builder does where it does not say otherwise: it is never skipped, and
 * takes no attributes and no children.
 */
public class XmlValues {

    public static boolean isSkipped(XmlLoader.Builder builder) {
        return false;
    }

    public static void setAttribute(XmlLoader.Builder builder, String name, String value) {
    }

    public static void addChild(XmlLoader.Builder builder, XmlLoader.Builder child) {
    }
}
