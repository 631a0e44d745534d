package androidx.core.graphics.drawable;

import android.content.res.Resources;

/**
 * Stand-in for androidx.core's IconCompat (androidx core is not served here): an icon made from a
 * resource, with the short accessor names that NotificationCompat calls, c() for the icon's type
 * (2 for a resource) and a() for its resource id.
 */
public class IconCompat {
    public static final int TYPE_RESOURCE = 2;

    public final int type;
    public final Resources resources;
    public final String resPackage;
    public final int resId;

    public IconCompat(int type, Resources resources, String resPackage, int resId) {
        this.type = type;
        this.resources = resources;
        this.resPackage = resPackage;
        this.resId = resId;
    }

    public static IconCompat createWithResource(Resources resources, String resPackage, int resId) {
        if (resId == 0) {
            throw new IllegalArgumentException("Drawable resource ID must not be 0");
        }
        return new IconCompat(TYPE_RESOURCE, resources, resPackage, resId);
    }

    /** The icon's type. */
    public int c() {
        return type;
    }

    /** The resource id of a resource icon. */
    public int a() {
        if (type != TYPE_RESOURCE) {
            throw new IllegalStateException("called a() on a non-resource icon");
        }
        return resId;
    }
}
