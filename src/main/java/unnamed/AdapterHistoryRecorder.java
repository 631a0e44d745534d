/*
 * Holds adapter history as string key/value pairs in one shared Properties object and persists it
 * to a single file encrypted by the native config layer. load reads and decrypts the file and
 * merges its entries into memory, the put methods and remove change only memory, and save
 * serializes, encrypts and overwrites the file. Typed getters parse the stored strings and fall
 * back to the caller's default. Any load or save failure is logged and swallowed, leaving memory
 * as it was at the point of failure.
 */
package unnamed;

import android.text.TextUtils;

import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Properties;

public class AdapterHistoryRecorder {
    /**
     * The file sits under PathUtil.getRootPath(), so this path is fixed when the class is first
     * loaded, before any load or save call.
     */
    public static final String HISTORY_PATH = PathUtil.getRootPath() + "AutoDeviceAdapter/adapter_history";
    /**
     * Public and shared by every caller of the single instance; load adds to it without clearing,
     * so earlier entries survive unless the file holds the same key.
     */
    public Properties properties = new Properties();

    /**
     * The holder class is initialized on first use, so the instance is created only when
     * getInstance first runs.
     */
    public static class InstanceHolder {
        public static final AdapterHistoryRecorder INSTANCE = new AdapterHistoryRecorder();

        public static AdapterHistoryRecorder get() {
            return INSTANCE;
        }
    }

    public AdapterHistoryRecorder() {
    }

    public static AdapterHistoryRecorder getInstance() {
        return InstanceHolder.get();
    }

    // The history file holds the properties encrypted by the native config layer.
    public void load() {
        Logger.debug("AdapterHistoryRecorder", "load history start", new Object[0]);
        File historyFile = new File(HISTORY_PATH);
        // A missing path or a directory is skipped, so the properties stay as they were and only
        // the dump runs.
        if (historyFile.isFile()) {
            ByteArrayInputStream byteArrayInputStream = null;
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(historyFile);
                byte[] encryptedBytes = AppUtils.readAll(fileInputStream);
                Logger.debug("AdapterHistoryRecorder", "load history nativeConfigDecrypt", new Object[0]);
                byte[] decryptedBytes;
                if (encryptedBytes != null) {
                    decryptedBytes = AndroidAdapterConfiger.nativeConfigDecrypt(encryptedBytes, encryptedBytes.length, null);
                } else {
                    decryptedBytes = null;
                }
                Logger.debug("AdapterHistoryRecorder", "load history load properties", new Object[0]);
                // A null from readAll or from decryption leaves the properties untouched rather
                // than loading an empty set.
                if (decryptedBytes != null) {
                    byteArrayInputStream = new ByteArrayInputStream(decryptedBytes);
                    this.properties.load(byteArrayInputStream);
                }
            } catch (Exception e) {
                Logger.error("AdapterHistoryRecorder", "AdapterHistoryRecorder:", e, new Object[0]);
            } finally {
                CloseUtil.closeQuietly(byteArrayInputStream);
                CloseUtil.closeQuietly(fileInputStream);
            }
        }
        dump("history record:");
        Logger.debug("AdapterHistoryRecorder", "load history end", new Object[0]);
    }

    public void putString(String str, String str2) {
        Logger.debug("AdapterHistoryRecorder", "setValue {?}={?}", new Object[]{str, str2});
        this.properties.setProperty(str, str2);
    }

    public void putBoolean(String str, boolean z) {
        Logger.debug("AdapterHistoryRecorder", "setValue {?}={?}", new Object[]{str, Boolean.valueOf(z)});
        this.properties.setProperty(str, Boolean.toString(z));
    }

    public void putInt(String str, int i) {
        Logger.debug("AdapterHistoryRecorder", "setValue {?}={?}", new Object[]{str, Integer.valueOf(i)});
        this.properties.setProperty(str, Integer.toString(i));
    }

    public void putLong(String str, long j) {
        Logger.debug("AdapterHistoryRecorder", "setValue {?}={?}", new Object[]{str, Long.valueOf(j)});
        this.properties.setProperty(str, Long.toString(j));
    }

    public void remove(String str) {
        this.properties.remove(str);
    }

    public void save() {
        dump("store adapter history:");
        ByteArrayOutputStream byteArrayOutputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            Logger.debug("AdapterHistoryRecorder", "store history store properties", new Object[0]);
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Properties.store writes a comment line and a timestamp line before the entries; load
            // ignores both.
            this.properties.store(byteArrayOutputStream, "");
            byte[] encryptedBytes = byteArrayOutputStream.toByteArray();
            Logger.debug("AdapterHistoryRecorder", "store history nativeConfigEncrypt", new Object[0]);
            // The variable holds the plain serialized bytes until this call replaces them with the
            // encrypted result.
            if (encryptedBytes != null) {
                encryptedBytes = AndroidAdapterConfiger.nativeConfigEncrypt(encryptedBytes, encryptedBytes.length, null);
            }
            Logger.debug("AdapterHistoryRecorder", "store history write", new Object[0]);
            // If encryption yields null the old file is kept; otherwise FileOutputStream truncates
            // it, and a missing parent directory makes it throw, which is only logged.
            if (encryptedBytes != null) {
                File historyFile = new File(HISTORY_PATH);
                fileOutputStream = new FileOutputStream(historyFile);
                fileOutputStream.write(encryptedBytes);
            }
        } catch (Exception e) {
            Logger.error("AdapterHistoryRecorder", "store exception:", e, new Object[0]);
        } finally {
            CloseUtil.closeQuietly(byteArrayOutputStream);
            CloseUtil.closeQuietly(fileOutputStream);
        }
        Logger.debug("AdapterHistoryRecorder", "store history done", new Object[0]);
    }

    public boolean getBoolean(String str, boolean z) {
        String property = this.properties.getProperty(str);
        // Null or empty gives the default; otherwise only "1" or "true" in any case is true, so
        // "yes" or "0" gives false.
        return TextUtils.isEmpty(property) ? z : "1".equals(property) || "true".equalsIgnoreCase(property);
    }

    public int getInt(String str, int i) {
        try {
            // A missing key passes null to parseInt, which throws, so the default is returned; "
            // 5" or "5.0" also fall back.
            return Integer.parseInt(this.properties.getProperty(str));
        } catch (Exception e) {
            return i;
        }
    }

    public long getLong(String str, long j) {
        try {
            // Same fallback as getInt, including for values beyond the long range.
            return Long.parseLong(this.properties.getProperty(str));
        } catch (Exception e) {
            return j;
        }
    }

    public String getString(String str, String str2) {
        return this.properties.getProperty(str, str2);
    }

    /**
     * Logs every key and value at debug level, so whatever is stored appears in the log.
     */
    public final void dump(String str) {
        Logger.debug("AdapterHistoryRecorder", str, new Object[0]);
        for (Map.Entry<Object, Object> next : this.properties.entrySet()) {
            Logger.debug("AdapterHistoryRecorder", "{?}={?}", new Object[]{next.getKey(), next.getValue()});
        }
    }
}
