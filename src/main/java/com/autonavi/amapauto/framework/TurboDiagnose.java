/*
 * Gates a native crash diagnostic behind a crash budget stored on disk. Callers set the config and
 * root paths, then call start. start hands both paths to native code and enables diagnostics only
 * when debug is forced or count.txt under the config path holds a "count/limit" pair with count
 * below limit. Each onCrash while enabled asks native code for a dump and bumps the count. It then
 * either saves the new pair or deletes the file and disables, so later starts leave diagnostics
 * off while the file is absent. The crash fields, the enabled flag and the paths are shared state
 * on one instance.
 */
package com.autonavi.amapauto.framework;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class TurboDiagnose {
    public String configPath = null;
    public String rootDir = null;

    public boolean initialized = false;
    public boolean enabled = false;
    public boolean forceDebug = false;

    public int crashCount = 0;
    public int crashLimit = 0;

    public static TurboDiagnose getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * A non-empty path gets "/detect/" appended, e.g. "/data/cfg" becomes "/data/cfg/detect/", so
     * count.txt lands in that subfolder. An empty path stays empty, and count.txt then resolves
     * against the working directory.
     */
    public void setConfigPath(String path) {
        this.configPath = path;
        if (this.configPath.length() != 0) {
            this.configPath += "/detect/";
        }
    }

    public void setRootDir(String dir) {
        this.rootDir = dir;
    }

    /**
     * Deleting count.txt is what makes the disable last: with no file, loadCount returns false and
     * start will not enable again unless debug is forced. Always reports true, whether or not the
     * delete succeeds.
     */
    public final boolean resetCount() {
        enabled = false;
        File config = new File(configPath + "count.txt");
        if (config.exists()) {
            config.delete();
        }
        return true;
    }

    public String readLog() {
        return readFile(getLogFilePath(), true);
    }

    /**
     * rootDir is concatenated with no separator, so it needs a trailing one: "/sdcard/app/" gives
     * "/sdcard/app/detect/runtime_detector_log.txt".
     */
    public final String getLogFilePath() {
        return rootDir + "detect/runtime_detector_log.txt";
    }

    public final String getDetectDir() {
        return rootDir + "detect/";
    }

    public void start() {
        if (initialized) {
            return;
        }
        // Set before the checks below, so even a start that ends disabled is not repeated by later
        // calls.
        initialized = true;

        // Native code receives the paths as they are at this moment, so setConfigPath and
        // setRootDir must come before start.
        nativeSetConfigPath(configPath);
        nativeSetLogPath(getDetectDir());

        // Forced debug, from the field or from native code, skips the crash budget entirely.
        if (!forceDebug && !nativeIsForceDebug()) {
            // A missing or malformed count file leaves diagnostics off without touching the file.
            if (!loadCount()) {
                return;
            }
            // Example: a file holding "5/5" loads fine, fails here, and is then deleted.
            if (!hasRemainingCount()) {
                Log.w("turbo", "checkCount fail");
                resetCount();
                return;
            }
        }

        enabled = true;

        nativeInit();
    }

    public boolean isEnabled() {
        return enabled;
    }

    // count.txt holds "crashCount/crashLimit"
    public final boolean loadCount() {
        // Lines are joined with no separator, so "3/5" followed by a line break reads as "3/5". A
        // value with spaces such as "3 / 5" fails parseInt.
        String content = readFile(configPath + "count.txt", false);
        if (content == null) {
            return false;
        }

        // Exactly two parts are required: "3/5/7" or "35" return false and leave both fields
        // unchanged.
        String parts[] = content.split("/");
        if (parts.length == 2) {
            try {
                crashCount = Integer.parseInt(parts[0]);
                crashLimit = Integer.parseInt(parts[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Log.w("turbo", "content=" + content + ",count=" + crashCount + " / " + crashLimit);
                return false;
            }
            Log.i("turbo", "count=" + crashCount + " / " + crashLimit);
            return true;
        }
        return false;
    }

    public final boolean saveCount() {
        // Overwrites count.txt with the pair in the same "count/limit" form that loadCount parses,
        // creating the config directory if needed.
        return writeFile(configPath, configPath + "count.txt", crashCount + "/" + crashLimit);
    }

    public void onCrash() {
        if (!enabled) {
            return;
        }
        // An UnsatisfiedLinkError from an unloaded native library is swallowed so the count still
        // advances.
        try {
            nativeDump();
        } catch (UnsatisfiedLinkError ignored) {

        }
        // Example with limit 3: count 1 becomes 2, one crash remains and "2/3" is saved, while
        // count 2 becomes 3 and diagnostics are disabled. When start enabled through forced debug,
        // the fields are still 0/0, so the first crash disables.
        crashCount += 1;
        if (hasRemainingCount()) {
            Log.w("turbo", "crash, remain " + Integer.toString(crashLimit - crashCount));
            saveCount();
        } else {
            Log.w("turbo", "crash, disable");
            resetCount();
        }
    }

    /**
     * Returns the file's lines, each followed by "\n" when newLine is true and joined directly
     * otherwise. Returns null if the file is missing or any read error occurs, so partial content
     * is never returned.
     */
    public final String readFile(String path, boolean newLine) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        StringBuilder strBuilder = new StringBuilder();
        boolean ok = false;
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);

            while (true) {
                String temp = bufferedReader.readLine();
                if (temp == null) {
                    break;
                }
                strBuilder.append(temp);
                if (newLine) {
                    strBuilder.append("\n");
                }
            }
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ignored) {

            }
        }

        if (ok) {
            return strBuilder.toString();
        }
        return null;
    }

    /**
     * Creates dir and the file if absent, then replaces the file's contents with content's bytes
     * in the platform default charset. Returns false if the directory or file cannot be created or
     * the write throws.
     */
    public final boolean writeFile(String dir, String path, String content) {
        File fileDir = new File(dir);
        if (!fileDir.exists()) {
            boolean success = fileDir.mkdirs();
            if (!success) {
                return false;
            }
        }
        File file = new File(path);
        FileOutputStream fileOutputStream = null;
        boolean ok = false;
        try {
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return false;
                }
            }

            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(content.getBytes());
            ok = true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ok;
    }

    public final boolean hasRemainingCount() {
        // Negative values are rejected outright: 0/0 fails and 2/3 passes.
        return crashCount >= 0 && crashLimit >= 0 && crashCount < crashLimit;
    }

    public static native boolean nativeIsForceDebug();

    public static native boolean nativeInit();

    public static native void nativeSetLogPath(String path);

    public static native void nativeSetConfigPath(String path);

    public static native void nativeDebug();

    public static native void nativeDump();

    public static class SingletonHolder {
        /**
         * Created once, when the holder class is initialized, which the JVM does at most once.
         */
        public static final TurboDiagnose instance = new TurboDiagnose();

        public static TurboDiagnose getInstance() {
            return instance;
        }
    }
}
