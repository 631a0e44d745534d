/*
 * Passes string values through a content provider whose authority is the app's package name plus
 * ".adiuprovider", with the key appended as the URI path. putValue inserts one value under that
 * URI, and getValues queries the same URI and collects the returned strings. Both methods are
 * synchronized on the class, so within one process a put and a get never overlap.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作为provider存储中转
 *
 */
public class ProviderStore {

    public synchronized static void putValue(Context context, String key, String value) {
        String authority = "content://"+context.getPackageName() + ".adiuprovider";
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(authority+ '/'+key);
        ContentValues values = new ContentValues();
        values.put(key, value);
        contentResolver.insert(uri, values);
    }

    public synchronized static List<String> getValues(Context context, String key) {
        String authority = "content://"+context.getPackageName() + ".adiuprovider";
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(authority+ '/'+key);
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        List<String> valueList = null;
        // Reads column cursor_value from every row and skips null or empty strings; the list is
        // created only on the first kept value, so the result is null, not an empty list, when
        // nothing is found.
        if (cursor != null && cursor.moveToFirst()) {
            int index = cursor.getColumnIndex("cursor_value");
            do {
                String s = cursor.getString(index);
                if (!TextUtils.isEmpty(s)) {
                    if (valueList == null) {
                        valueList = new ArrayList<>();
                    }
                    valueList.add(s);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return valueList;
    }
}
