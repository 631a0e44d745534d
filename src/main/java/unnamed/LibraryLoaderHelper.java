/*
 * Coordinates native library loading through a lazily created singleton. start registers each
 * library with its dependencies in LibraryLoader, sets a preferred order, and adds search
 * directories with priorities. It marks libraries already in memory as loaded, then loads the rest
 * on a background "LibraryLoader" thread; loadLatch opens when that thread ends. Extra .so files
 * found in a shared-storage libs folder are blocked, and a "LibraryCopy" thread copies each one
 * into cpplibs and then unblocks it. The app version and copied file sizes are kept in the
 * "so_version" SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import com.autonavi.amapauto.framework.LibraryLoader;
import com.autonavi.amapauto.framework.TurboDiagnose;
import com.autonavi.amapauto.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

public class LibraryLoaderHelper {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static LibraryLoaderHelper instance;
    public boolean initialized = false;
    public LibraryLoader loader;
    public Context context = null;

    public boolean enabled = false;
    public String remoteLibDir = null;
    public String libDir = null;
    public String customLibDir = null;
    public String baseDir = null;
    public ArrayList<String> debugLibs = new ArrayList<>();
    public ArrayList<String> loadedLibs = new ArrayList<>();
    public String[] orderedLibs = null;
    /**
     * Holds the libraries found by scanDebugLibs that still need copying from libsDir. The copy
     * thread removes entries as it handles them.
     */
    public HashSet<String> copiedLibs = new HashSet<>();
    public String libsDir = null;
    public String cpplibsDir = null;
    /**
     * Counted down exactly once, in the load thread's finally block. If start is never called,
     * awaitLoad waits forever.
     */
    public CountDownLatch loadLatch = new CountDownLatch(1);

    /**
     * These are recorded as already loaded before the loader runs, so they are neither loaded
     * again nor treated as debug libraries.
     */
    public String[] tvSOLibs = new String[]{"base_utils", "GPlatformInterface", "openssl", "third_party_libs", "GComm3rd"};
    public String[] mainSOLibs = new String[]{"GNet", "GSQuirrel", "UpdateMng"};

    public LibraryLoaderHelper() {
        loader = new LibraryLoader();

        baseDir = AdapterStorageUtil.getDataDataPath();

        TurboDiagnose turboDiagnose = TurboDiagnose.getInstance();
        // The data path configures diagnostics before any library loads. baseDir is also the root
        // for the lib and cpplibs folders used later.
        turboDiagnose.setConfigPath(baseDir);
        turboDiagnose.start();
    }

    public static LibraryLoaderHelper getInstance() {
        if (instance == null) {
            instance = new LibraryLoaderHelper();
        }
        return instance;
    }

    /**
     * Creates the folder first, so the path can be registered even before copied files land in it.
     */
    public final void addLibraryDir(String dirStr, int priority) {
        File dir = new File(dirStr);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        loader.addLibraryPath(dirStr, priority);
    }

    public final void addLibraryIfExists(String dirStr, int priority) {
        File dir = new File(dirStr);
        if (dir.exists()) {
            loader.addLibraryPath(dirStr, priority);
        }
    }

    /**
     * The initialized flag, checked under the lock, makes repeat calls no-ops. The order matters:
     * the dependency graph and order are set, the search paths are added, the core libraries are
     * marked as loaded, and the debug libraries are blocked, all before the load thread starts.
     * Priorities range from -5 (cpplibs) through -4 (update dir), -3, -1, 0 and 1 to 2 (system
     * dir); their meaning is set by LibraryLoader.
     */
    public synchronized void start() {
        if (initialized) {
            return;
        }
        initialized = true;

        registerLibraries();

        buildOrderedLibs();

        // The update directory is used only when an update is needed and a version-checked path is
        // returned; otherwise enabled is cleared, and the load thread skips the setSoPath calls.
        enabled = SelfUpdateManager.getInstance().checkNeedUpdate();
        if (enabled) {
            remoteLibDir = SelfUpdateManager.getInstance().getLibPathWithVerCheck();
            if (remoteLibDir != null) {
                addLibraryIfExists(remoteLibDir, -4);
            } else {
                enabled = false;
            }
        }

        libDir = CollectionStore.getLibPath(JniContext.getInstance().getContext());
        if (!TextUtils.isEmpty(libDir)) {
            addLibraryIfExists(libDir, -3);
        }

        // Must run before loader.run, so the loader skips libraries that are already in memory.
        loadCoreLibs();

        // Must be set before copyLibsAsync starts, because the copy thread uses context for
        // preferences and assets.
        context = JniContext.getInstance().getContext();

        addLibraryIfExists(context.getApplicationInfo().nativeLibraryDir + File.separator, -1);

        loader.addLibraryPath("", 0);
        addLibraryIfExists(baseDir + "/lib/", 1);

        if (LibPathUtil.is64Bit()) {
            addLibraryIfExists("/system/lib64", 2);
        } else {
            addLibraryIfExists("/system/lib", 2);
        }

        // Blocking happens here, before the load thread below is created, so blocked libraries are
        // never loaded before their copies are in place.
        if (scanDebugLibs()) {
            copyLibsAsync();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("LibraryLoaderHelper", "load so begin");

                try {
                    if (enabled) {
                        DeviceInfoProvider.getInstance().setSoPath(remoteLibDir);
                    }

                    loader.run();

                    if (enabled) {
                        PushManager.getInstance().setSoPath(remoteLibDir);
                    }

                    SoLoader.loadLib(context, "GTestServer");
                    // If EagletEx fails with status 2, the UnsatisfiedLinkError ends this thread,
                    // but the finally block still releases waiters.
                    loadNativeLib("EagletEx");
                } finally {
                    loadLatch.countDown();
                }

                Log.i("LibraryLoaderHelper", "load so end");
            }
        }, "LibraryLoader").start();
    }

    /**
     * The second argument is 0 or 1 for each library, and the third lists the libraries it depends
     * on, or null for none.
     */
    public final void registerLibraries() {
        loader.registerLibrary("base_utils", 0, null);
        loader.registerLibrary("GPlatformInterface", 0, null);
        loader.registerLibrary("openssl", 0, null);
        loader.registerLibrary("third_party_libs", 0, null);
        loader.registerLibrary("GComm3rd", 0, new String[]{"GPlatformInterface", "openssl", "third_party_libs"});
        loader.registerLibrary("GAdaptorInterface", 0, new String[]{"base_utils", "GComm3rd"});

        loader.registerLibrary("Eaglet", 1, null);
        loader.registerLibrary("isstts", 0, null);
        loader.registerLibrary("GNet", 0, new String[]{"GPlatformInterface", "openssl", "base_utils", "third_party_libs"});
        loader.registerLibrary("GSQuirrel", 0, new String[]{"GComm3rd", "GNet"});
        loader.registerLibrary("GAdaptor", 1, new String[]{"base_utils", "GComm3rd", "isstts", "LogSpy", "neonui_shared"});
        loader.registerLibrary("UpdateMng", 1, new String[]{"GSQuirrel"});
        loader.registerLibrary("GFrame", 0, new String[]{"GSQuirrel"});
        loader.registerLibrary("mqtt_jni", 1, new String[]{"openssl"});
        loader.registerLibrary("GEhpOutputAdapter", 1, null);
        loader.registerLibrary("GEhp", 0, null);
        loader.registerLibrary("GNaviDice", 0, new String[]{"base_utils", "third_party_libs"});
        loader.registerLibrary("VAE", 0, new String[]{"base_utils", "third_party_libs"});
        loader.registerLibrary("Gbl", 0, new String[]{"GNaviDice", "GSQuirrel", "GComm3rd", "mqtt_jni"});
        loader.registerLibrary("GEhpOutput", 1, new String[]{"Gbl"});
        loader.registerLibrary("ifly_aime_gd", 0, null);
        loader.registerLibrary("hsl", 0, new String[]{"GAdaptorInterface", "GAdaptor", "Gbl", "ifly_aime_gd"});
        loader.registerLibrary("Common", 0, new String[]{"GFrame", "hsl"});
        loader.registerLibrary("EagletEx", 0, new String[]{"GAdaptorInterface", "GAdaptor", "GFrame"});
        loader.registerLibrary("BootLoader", 0, new String[]{"hsl"});
        loader.registerLibrary("ContentProvider", 1, new String[]{"GFrame", "hsl"});
        loader.registerLibrary("InstrumentPannelLarge", 0, new String[]{"Common"});
        loader.registerLibrary("InstrumentPannelSmall", 0, new String[]{"Common"});
        loader.registerLibrary("Widget", 0, new String[]{"Common"});
        loader.registerLibrary("InstrumentScreen", 0, new String[]{"Common"});
        loader.registerLibrary("CoDriverScreen", 0, new String[]{"Common"});
        loader.registerLibrary("BlueBird", 0, new String[]{"GAdaptorInterface"});
        loader.registerLibrary("neonui_shared", 0, null);
        loader.registerLibrary("MainScreen", 0, new String[]{"hsl", "GFrame"});
        loader.registerLibrary("autonavi", 0, new String[]{"Common"});
    }

    public final void loadCoreLibs() {
        for (String lib : tvSOLibs) {
            loader.loadedLibrary(lib);
            loadedLibs.add(lib);
        }

        for (String lib : mainSOLibs) {
            if (LibraryLoader2.isLoaded(lib)) {
                loader.loadedLibrary(lib);
                loadedLibs.add(lib);
            }
        }

        // These two names are recorded only in loadedLibs and are not passed to the loader; this
        // only keeps scanDebugLibs from treating them as debug libraries.
        loadedLibs.add("runtime_detector");
        loadedLibs.add("turbo");
    }

    // Libraries found in the debug libs folder are blocked until they are copied to cpplibsDir.
    public final boolean scanDebugLibs() {
        boolean found = false;

        libsDir = PathUtil.getRootPath() + "libs/";
        cpplibsDir = baseDir + "/cpplibs/";

        File dir = new File(libsDir);
        if (!dir.exists()) {
            return found;
        }

        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    String name = file.getName();
                    // For "libGNet.so", substring(3, length - 3) gives "GNet". Files starting with
                    // "libcmb_" are skipped, and so are names already in loadedLibs.
                    if (name.startsWith("lib") && name.endsWith(".so") && !name.startsWith("libcmb_")) {
                        String libName = name.substring(3, name.length() - 3);
                        if (!loadedLibs.contains(libName)) {
                            found = true;
                            // Also records the name in copiedLibs, so the copy thread later copies
                            // it into cpplibsDir and unblocks it.
                            addBlockedLibrary(libName);
                            ToastHelper.showToast("addDebugLib: " + file.getAbsolutePath(), 0, false, false, 4, 0, 0);
                        }
                    }
                }
            }
        }

        if (found) {
            // Registered with priority -5 only when at least one debug library was found.
            addLibraryDir(cpplibsDir, -5);
        }

        return found;
    }

    public final void addBlockedLibrary(String libName) {
        copiedLibs.add(libName);
        loader.blockLibrary(libName);
    }

    public void awaitLoad() {
        try {
            // If the thread is interrupted, this prints the trace and returns before loading has
            // finished, and the interrupt flag is not restored.
            loadLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void loadNativeLib(String libName) {
        int status = loader.loadLibrary(libName);
        // Only status 2 is treated as a failure; every other status returns normally.
        if (status == 2) {
            throw new UnsatisfiedLinkError(libName);
        }
    }

    /**
     * Lists the base libraries before the libraries that depend on them. The copy thread walks the
     * same array, so copied libraries are unblocked in this order.
     */
    public final void buildOrderedLibs() {
        ArrayList<String> libs = new ArrayList<>();
        libs.add("base_utils");
        libs.add("GPlatformInterface");
        libs.add("openssl");
        libs.add("third_party_libs");
        libs.add("GComm3rd");
        libs.add("GAdaptorInterface");
        libs.add("Eaglet");
        libs.add("isstts");
        libs.add("GNet");
        libs.add("GSQuirrel");
        libs.add("neonui_shared");
        libs.add("GAdaptor");
        libs.add("UpdateMng");
        libs.add("GFrame");
        libs.add("mqtt_jni");
        libs.add("GNaviDice");
        libs.add("Gbl");
        libs.add("ifly_aime_gd");
        libs.add("hsl");

        orderedLibs = libs.toArray(new String[0]);
        loader.setOrder(orderedLibs);
    }

    public final boolean removeDebugLib(String libName) {
        for (String debugLib : debugLibs) {
            if (debugLib.equals(libName)) {
                // Removes only the first match, and it returns at once, so the loop never
                // continues over the list it has just changed.
                debugLibs.remove(debugLib);
                return true;
            }
        }
        return false;
    }

    /**
     * Reports whether the name was pending and removes it, so each library is copied at most once
     * through this path.
     */
    public final boolean consumeCopiedLib(String libName) {
        if (copiedLibs.contains(libName)) {
            copiedLibs.remove(libName);
            return true;
        }
        return false;
    }

    /**
     * Copies lib<name>.so from the LateLibrary assets into customLibDir. A missing file is copied,
     * with one retry if the first try fails. An existing file is copied again when its length
     * differs from the size stored in preferences: stored 4096 against a length of 4000 triggers a
     * copy, and a stored 0 (never recorded) always does.
     */
    public final void copyAssetLib(String libName) {
        SharedPreferences sp = context.getSharedPreferences("so_version", 0);
        String fileName = "lib" + libName + ".so";
        String assetPath = "LateLibrary/" + fileName;
        String destPath = customLibDir + fileName;
        File destFile = new File(destPath);

        if (!destFile.exists()) {
            boolean needCopy = checkSoNeedsCopy(fileName, assetPath, destPath);
            if (needCopy) {
                needCopy = checkSoNeedsCopy(fileName, assetPath, destPath);
                if (needCopy) {
                    logError("copyAsset:" + fileName, new Exception("custom so copy fail again"));
                }
            }
        } else {
            long spSoSize = sp.getLong(fileName, 0L);
            long fileSize = destFile.length();
            Logger.log("LibraryLoaderHelper", "copyAsset spSoSize={?},length={?}", spSoSize, fileSize);

            if (fileSize <= 0L || spSoSize <= 0L || spSoSize != fileSize) {
                boolean needCopy = checkSoNeedsCopy(fileName, assetPath, destPath);
                if (needCopy) {
                    logError("copyAsset:" + fileName, new Exception("custom so copy fail"));
                }
            }
        }
    }

    /**
     * Does nothing when the source file in libsDir is absent, but the caller still unblocks the
     * library.
     */
    public final void copyDebugLib(String libName) {
        File srcFile = new File(libsDir + "lib" + libName + ".so");
        File destFile = new File(cpplibsDir + "lib" + libName + ".so");
        if (srcFile.exists()) {
            Log.i("LibraryLoaderHelper", "copy " + srcFile.getAbsolutePath() + " " + destFile.getAbsolutePath());
            FileUtils.copyFile(srcFile, destFile);
        }
    }

    /**
     * Leaves everything in place when the stored version name and code match the installed app.
     * Otherwise it empties customLibDir and stores the new version, so copyAssetLib finds the
     * files missing and copies them again.
     */
    public final void checkAppVersion() {
        String versionName = "";
        int versionCode = 0;

        SharedPreferences sp = context.getSharedPreferences("so_version", 0);
        String spVersionName = sp.getString("versionname", null);
        int spVersionCode = sp.getInt("versioncode", -1);

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            Logger.log("LibraryLoaderHelper", "verifyAsset getAppVersionName:", e);
        }

        Logger.log("LibraryLoaderHelper", "verifyAsset spVersionName={?},spVersionCode={?},versionName={?},versionCode={?}", spVersionName, spVersionCode, versionName, versionCode);

        // A code of -1 or an empty name means no version has been stored yet.
        if (!TextUtils.isEmpty(spVersionName) && spVersionCode != -1
                && spVersionName.equals(versionName) && versionCode == spVersionCode) {
            return;
        }

        File customDir = new File(customLibDir);
        if (customDir.exists()) {
            FileUtils.deleteFile(customDir);
            customDir.mkdirs();
        }

        SharedPreferences.Editor editor = sp.edit();
        editor.putString("versionname", versionName);
        editor.putInt("versioncode", versionCode);
        editor.commit();
    }

    public final void logError(String message, Exception e) {
        Logger.log("LibraryLoaderHelper", message, e);
        Log.e("LibraryLoaderHelper", message, e);
    }

    public final void copyLibsAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("LibraryLoaderHelper", "asyncCopy begin");

                // With no libraries from the libs folder, only debugLibs are copied from assets.
                if (copiedLibs.isEmpty()) {
                    checkAppVersion();
                    for (String libName : debugLibs) {
                        copyAssetLib(libName);
                        loader.unblockLibrary(libName);
                    }
                } else {
                    if (!debugLibs.isEmpty()) {
                        checkAppVersion();
                    }

                    // Walks the dependency order first, so base libraries are unblocked before the
                    // libraries that use them. consumeCopiedLib removes each name it handles, so
                    // the loop below sees only copied libraries outside orderedLibs.
                    for (String libName : orderedLibs) {
                        boolean unblock = false;
                        if (removeDebugLib(libName)) {
                            copyAssetLib(libName);
                            unblock = true;
                        }
                        if (consumeCopiedLib(libName)) {
                            copyDebugLib(libName);
                            unblock = true;
                        }
                        if (unblock) {
                            loader.unblockLibrary(libName);
                        }
                    }

                    for (String libName : copiedLibs) {
                        copyDebugLib(libName);
                        loader.unblockLibrary(libName);
                    }
                }
                Log.i("LibraryLoaderHelper", "asyncCopy end");
            }
        }, "LibraryCopy").start();
    }

    /**
     * Returns true when the copy failed: a CRC or length of zero, or a CRC of the written file
     * that differs from the copy's CRC. On success it stores the length under the file name, and
     * copyAssetLib later compares that value with the file's size.
     */
    public final boolean checkSoNeedsCopy(String fileName, String assetPath, String destPath) {
        CrcUtil.CopyResult result = CrcUtil.copyAssetToFile(context, assetPath, destPath);
        File destFile = new File(destPath);
        Logger.log("LibraryLoaderHelper", "copySo fileInfo.crc32Val={?},fileInfo.size={?}", result.crc32, result.length);

        if (result.crc32 == 0L || result.length == 0L || result.crc32 != CrcUtil.computeCrc32(destFile)) {
            return true;
        }

        SharedPreferences sp = context.getSharedPreferences("so_version", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(fileName, result.length);
        editor.commit();
        return false;
    }
}
