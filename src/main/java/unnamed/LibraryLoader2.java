/*
 * Loads native libraries by searching a table of directories ordered by priority key, then falls
 * back to System.loadLibrary. The static initializer builds the table when the class is first
 * used, from the data directory, self-update paths, a recorded path, the APK native directory and
 * the system directory. SparseArray keeps keys sorted in ascending order, so lower keys are
 * searched first. loadLibrary records a name before trying to load it. A later call for the same
 * name therefore returns at once, even if the first attempt threw.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class LibraryLoader2 {
    /**
     * Maps a priority key to a directory and is iterated in ascending key order. Adding a path
     * under an existing key replaces the old path.
     */
    public static SparseArray<String> libraryPaths;
    public static final Set<String> loadedLibraries = new HashSet<>();

    static {
        // Runs at class initialization, so JniContext and SelfUpdateManager must be usable when
        // this class is first touched. An exception here fails class initialization with
        // ExceptionInInitializerError.
        initLibraryPaths();
    }


    public static void addLibrary(int type, String path) {
        Log.d("AutoLibraryLoader", "addLibrary priority = " + type + ",path = " + path);
        // A null or empty path is skipped, so that priority key stays absent and is never
        // searched.
        if (!TextUtils.isEmpty(path)) {
            libraryPaths.put(type, path);
        }
    }

    public static boolean isLoaded(String libName) {
        return loadedLibraries.contains(libName);
    }

    public static void loadFile(String librayPath) {
        Logger.log("AutoLibraryLoader","load  fileName = {?}", librayPath);
        try{
            System.load(librayPath);
        }catch (Throwable e){
            Logger.log("AutoLibraryLoader","load  fileName = {?} exception = {?}", librayPath,e.getMessage());
            // Rethrows after logging so that loadLibrary can catch the error and try the next
            // directory.
            throw e;
        }

    }

    /**
     * 初始化库加载路径
     */
    public static void initLibraryPaths() {

        // Replaces the table, so calling this method again discards any paths added earlier
        // through addLibrary.
        libraryPaths = new SparseArray<>();
        // Key -1 is searched first by loadLibrary but left out of getPathString.
        addLibrary(-1, AdapterStorageUtil.getDataDataPath() + "/cpplibs/");

        //自升级插件获取 
        SelfUpdateManager.getInstance().setContext(JniContext.getInstance().getContext());
        String libPath = SelfUpdateManager.getInstance().getLibPathWithVerCheck();
        addLibrary(1, libPath);
        CollectionStore.record(libPath);
        String gframePath = SelfUpdateManager.getInstance().getGframePathWithVerCheck();
        addLibrary(2, gframePath);
        CollectionStore.record(gframePath);
        String recodedPath = CollectionStore.getRecordedPath(JniContext.getInstance().getContext());
        if (!TextUtils.isEmpty(recodedPath)) {
            addLibrary(3, recodedPath);
            CollectionStore.record(recodedPath);
        }

        //apk 包里获取 
        addLibrary(4, LibPathUtil.getNativeLibPath());


        //sys 目录获取 
        addLibrary(6, LibPathUtil.getSystemLibDir());
    }


    /**
     * Joins the paths with non-negative keys using commas. For keys -1, 1 and 4 with paths A, B
     * and C: A is skipped, B gets a comma because it is not the last index, and C ends the string,
     * giving "B,C".
     */
    public static String getPathString() {
        StringBuilder sb = new StringBuilder();
        int size = libraryPaths.size();
        for (int i = 0; i < size; i++) {
            int key = libraryPaths.keyAt(i);
            if (key >= 0) {
                sb.append(libraryPaths.valueAt(i));
                if (i != size - 1) {
                    sb.append(",");
                }
            }
        }
        Log.d("AutoLibraryLoader", "getCeremonialPathString result = " + sb.toString());
        return sb.toString();
    }

    public static void markLoaded(String libName) {
        loadedLibraries.add(libName);
    }

    public static void doNothing() {

    }

    public static void doNothingTwo() {

    }


    public static void loadLibrary(String libName) {
        if (isLoaded(libName)) {
            return;
        }

        // Marked before any attempt is made. If every attempt throws, later calls still return
        // immediately without retrying.
        markLoaded(libName);
        // The name is turned into a file name, so "foo" is looked up as "libfoo.so" in each
        // directory in key order.
        String fname = "lib" + libName + ".so";
        for (int i = 0; i < libraryPaths.size(); i++) {
            String path = libraryPaths.valueAt(i);
            File file = new File(path + File.separator + fname);
            if (file.exists()) {
                Logger.log("AutoLibraryLoader","loadLibrary  libname:{?},path={?}",libName,path);
                int key = libraryPaths.keyAt(i);
                // Only a file found under the -1 key shows a toast.
                if (key == -1) {
                    ToastHelper.showToast("loadLibrary: " + file.getAbsolutePath(), 0, false, false, 4, 0, 0);
                }

                try{
                    loadFile(file.getAbsolutePath());
                    // The first file that loads ends the search. A file that exists but fails to
                    // load only moves the search to the next directory.
                    return;
                }catch (Throwable e){
                    Logger.log("AutoLibraryLoader","loadLibrary  libname:{?},path={?},exception={?}",libName,path,e.getMessage());
                }
            }
        }



        try {
            // Reached only when no table directory held a loadable file; the system library search
            // path is then used. An UnsatisfiedLinkError for "dumpcrash" ends the process with
            // status 112, and for any other name the error is rethrown.
            System.loadLibrary(libName);
        } catch (UnsatisfiedLinkError e) {
            Logger.log("AutoLibraryLoader","loadLibrary  UnsatisfiedLinkError:{?}",e.getMessage());
            if ("dumpcrash".equals(libName)) {
                System.exit(112);
            } else {
                throw e;
            }
        }
    }
}
