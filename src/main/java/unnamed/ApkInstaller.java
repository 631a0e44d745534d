/*
 * Starts the system installer for an APK file on disk. installDownloadedApk first checks that the
 * path is non-null and the file exists, then verifyPackageName reads the archive's package name
 * and compares it with the running app's own. Only on a match does startInstall fire an
 * ACTION_VIEW intent with the APK MIME type; on a mismatch the file is deleted. The return value
 * is 0 when the installer was launched and -1 on every failure.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class ApkInstaller {

    public static void startInstall(String filePath, Context context) {
        Logger.log("ContentValues", "install: filePath = {?}", new Object[] { filePath });

        File file = new File(filePath);
        Logger.log("ContentValues", "after new file", new Object[0]);
        Log.d("SelfUpdate", "after new file");

        Intent intent = new Intent("android.intent.action.VIEW");
        Logger.log("ContentValues", "after new Intent", new Object[0]);
        Log.d("SelfUpdate", "after new Intent");

        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(context, "com.autonavi.amapauto.bootstrap.fileProvider", file);
            Logger.log("ContentValues", "after FileProvider", new Object[0]);
            Log.d("SelfUpdate", "after FileProvider.getUriForFile");

            // 268435523 is FLAG_ACTIVITY_NEW_TASK plus the read, write and persistable URI grant
            // flags, so the installer may open the content URI.
            intent.setFlags(268435523);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            Logger.log("ContentValues", "version limit n", new Object[0]);
            Log.d("SelfUpdate", "version limit n");

            // Only FLAG_ACTIVITY_NEW_TASK here, which startActivity needs when the context is not
            // an Activity.
            intent.setFlags(268435456);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        Log.d("SelfUpdate", "startActivity");
        context.startActivity(intent);
    }

    public static int installDownloadedApk(String fileName, Context context) {
        Logger.logUntagged("ContentValues AppDownLoader getDepinfo : result = {?}", new Object[] { fileName });
        int result = 0;
        if (fileName != null) {
            File file = new File(fileName);
            if (file.exists()) {
                if (verifyPackageName(context, fileName)) {
                    startInstall(fileName, context);
                } else {
                    if (file.exists()) {
                        file.delete();
                    }
                    Logger.log("ContentValues", " VoiceDownloader getDepinfo : \u5305\u540d\u6821\u9a8c\u5931\u8d25", new Object[0]);
                    result = -1;
                }
            } else {
                result = -1;
            }
        } else {
            result = -1;
        }
        return result;
    }

    public static boolean verifyPackageName(Context context, String filePath) {
        // An archive that is missing or cannot be parsed yields null info, which counts as a
        // mismatch.
        PackageInfo pkgInfo = context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (pkgInfo == null || pkgInfo.applicationInfo == null) {
            return false;
        }
        Logger.log("AutoAppUpdateUtil", "checkApkPkgName app = {?}, apk = {?}", new Object[] { context.getPackageName(), pkgInfo.applicationInfo.packageName });
        return context.getPackageName().equals(pkgInfo.applicationInfo.packageName);
    }
}
