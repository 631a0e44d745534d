/*
 * Static helpers that launch activities, parse integers, read and gunzip byte data, and unpack a
 * zip stream into a directory. Failures are caught, logged and returned as values: false for a
 * launch or unzip, null for a read or decompression, and the caller's default for a bad integer.
 * Launch failures also go to StatisticsReporter under the event type and code the caller gives;
 * the two short launchers pass 3 and 0.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Common utility methods for Adapter.
 */
public class AppUtils {
    /**
     * Builds an explicit intent and delegates, so a failure is reported as event type 3, code 0.
     */
    public static boolean startComponent(String action, ComponentName component, int flags) {
        Intent intent = new Intent(action);
        intent.setComponent(component);
        intent.setFlags(flags);
        return startActivitySafely(intent, 3, 0);
    }

    public static boolean startIntent(Intent intent) {
        return startActivitySafely(intent, 3, 0);
    }

    /**
     * Starts through the context JniContext holds; any exception, such as no matching activity, is
     * reported with result value 2 and the adapter manager's last update time, and returns false
     * instead of propagating.
     */
    public static boolean startActivitySafely(Intent intent, int eventType, int eventCode) {
        try {
            Logger.debug("startActivity", "intent {?}", new Object[]{intent});
            JniContext.getInstance().getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.debug("startActivity", "SHOW_NETWORK_SETTING {?}", new Object[]{e});
            StatisticsReporter.recordResult(eventType, eventCode, 2, 0, DeviceAdapterManager.getInstance().getLastUpdateTime(), e.getMessage());
            return false;
        }
    }

    /**
     * Null, empty, non-numeric or out-of-range text makes parseInt throw NumberFormatException;
     * "12a" gives defaultValue.
     */
    public static int parseIntOrDefault(String str, int defaultValue) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            Logger.error("valueOfInt", "exception:", e, new Object[0]);
            return defaultValue;
        }
    }

    public static byte[] readAll(InputStream in) {
        ByteArrayOutputStream bos = null;
        BufferedInputStream bis = null;
        try {
            // available() only sizes the first buffer, which grows as needed.
            bos = new ByteArrayOutputStream(in.available());
            bis = new BufferedInputStream(in);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = bis.read(buffer, 0, buffer.length)) > 0) {
                bos.write(buffer, 0, read);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            Logger.error("readByteArray", "exception:", e, new Object[0]);
            return null;
        } finally {
            // Closing bis also closes the caller's stream.
            CloseUtil.closeQuietly(bis);
            CloseUtil.closeQuietly(bos);
        }
    }

    /**
     * Null or empty input, a missing gzip header or truncated data all return null.
     */
    public static byte[] gunzip(byte[] raw) {
        if (raw == null || raw.length == 0) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(raw);
        try {
            GZIPInputStream gzIn = new GZIPInputStream(in);
            byte[] buf = new byte[512];
            int rs;
            while ((rs = gzIn.read(buf)) >= 0) {
                out.write(buf, 0, rs);
            }
            return out.toByteArray();
        } catch (Exception e) {
            Logger.error("uncompress", "exception:", e, new Object[0]);
            return null;
        } finally {
            CloseUtil.closeQuietly(out);
            CloseUtil.closeQuietly(in);
        }
    }

    /**
     * Entry "res/a.bin" with adapterPath "/data/ad" lands at "/data/ad/res/a.bin". Returns true
     * only if every entry was read without an IOException; files written before a failure stay on
     * disk.
     */
    public static boolean unzipTo(InputStream netStream, String adapterPath) {
        Logger.debug("AdapterUtils", "uncompressFiles start", new Object[0]);
        ZipInputStream zipIn = new ZipInputStream(netStream);
        FileOutputStream fos = null;
        boolean flag = false;
        try {
            while (true) {
                ZipEntry entry = zipIn.getNextEntry();
                if (entry == null) {
                    break;
                }

                String entryName = entry.getName();
                // Skip empty names and names that could leave the target directory
                if (!TextUtils.isEmpty(entryName) && !entryName.contains("..")) {
                    if (!entry.isDirectory()) {
                        Logger.debug("AdapterUtils", "unzip file:" + entryName, new Object[0]);
                        File file = new File(adapterPath + File.separator + entryName);
                        // An existing file is deleted and recreated, so the entry replaces its
                        // content; parents are created only when the file is absent, since an
                        // existing file has an existing parent.
                        if (file.exists()) {
                            boolean result = file.delete();
                            Logger.debug("AdapterUtils", "delete {?}, result={?}", new Object[]{file.getAbsoluteFile(), result});
                        } else if (!file.getParentFile().exists()) {
                            // mkdirs creates every missing parent level.
                            boolean result = file.getParentFile().mkdirs();
                            Logger.debug("AdapterUtils", "mkdir {?}, result={?}", new Object[]{file.getAbsoluteFile(), result});
                        }
                        // Skips this entry's data; the next getNextEntry call moves past its
                        // unread bytes.
                        if (!file.createNewFile()) {
                            Logger.debug("AdapterUtils", "cannot create file:{?}", new Object[]{file.getAbsolutePath()});
                            continue;
                        }
                        // Each stream is closed once its entry is written.
                        fos = new FileOutputStream(file);
                        byte[] buf = new byte[1024];
                        int rs;
                        // read returns -1 at the end of the current entry, so this copies exactly
                        // one file.
                        while ((rs = zipIn.read(buf, 0, buf.length)) > 0) {
                            fos.write(buf, 0, rs);
                        }
                        CloseUtil.closeQuietly(fos);
                    } else {
                        Logger.debug("AdapterUtils", "ignore dir:{?}", new Object[]{entryName});
                    }
                } else {
                    Logger.debug("AdapterUtils", "ignore name:{?}", new Object[]{entryName});
                }
            }
            flag = true;
        } catch (IOException e) {
            Logger.error("AdapterUtils", "uncompressFiles exception:", e, new Object[0]);
        } finally {
            CloseUtil.closeQuietly(zipIn);
            // fos is still the last opened output, which is left open here if an exception cut its
            // copy short.
            CloseUtil.closeQuietly(fos);

            Logger.debug("AdapterUtils", "uncompressFiles end", new Object[0]);
        }
        return flag;
    }

    /**
     * Missing path gives the mkdirs result, an existing directory gives true, and an existing
     * plain file gives false.
     */
    public static boolean ensureDirectory(String filePath) {
        File dir = new File(filePath);
        boolean mkdir;
        if (!dir.exists()) {
            mkdir = dir.mkdirs();
            Logger.debug("AdapterUtils", "mkdirs:{?}, is {?}", new Object[]{filePath, mkdir});
            return mkdir;
        }
        if (!dir.isFile()) {
            return true;
        }
        Logger.debug("AdapterUtils", "mkdirs fail:{?} is file", new Object[0]);
        return false;
    }
}
