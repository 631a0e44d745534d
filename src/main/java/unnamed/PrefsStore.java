/*
 * Wraps one SharedPreferences file opened by name through JniContext's context. Getters return the
 * caller's default when prefs is null. Each put writes a single key through a new editor and saves
 * it with commitEditor.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

public class PrefsStore {
    public SharedPreferences prefs;

    public PrefsStore(String prefName) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.prefs = JniContext.getInstance().getContext().getSharedPreferences(prefName, 0);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, value);
        commitEditor(editor);
    }

    public String getString(String key, String defaultValue) {
        if (this.prefs != null) {
            return this.prefs.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        if (this.prefs != null) {
            return this.prefs.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(key, value);
        commitEditor(editor);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (this.prefs != null) {
            return this.prefs.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(key, value);
        commitEditor(editor);
    }

    public long getLong(String key, long defaultValue) {
        if (this.prefs != null) {
            return this.prefs.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    public float getFloat(String key, float defaultValue) {
        if (this.prefs != null) {
            return this.prefs.getFloat(key, defaultValue);
        }
        return defaultValue;
    }

    public boolean contains(String key) {
        if (this.prefs != null) {
            return this.prefs.contains(key);
        }
        return false;
    }

    @TargetApi(9)
    public void commitEditor(SharedPreferences.Editor editor) {
        if (Build.VERSION.SDK_INT >= 9) {
            editor.apply();
        } else {
            editor.commit();
        }
    }
}
