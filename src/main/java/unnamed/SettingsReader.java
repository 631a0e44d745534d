package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads one value from a settings-style content provider table, whose rows are name and value
 * pairs.
 */
public class SettingsReader {
    /**
     * Returns null when the provider is missing or holds no row of that name.
     */
    public static String readSetting(ContentResolver resolver, Uri uri, String name) {
        Cursor cursor = resolver.query(uri, new String[]{"value"}, "name=?", new String[]{name}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
