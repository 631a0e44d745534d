/*
 * Static helpers behind a debug menu. Its dialogs route the user's choice to problem reports, ANR
 * trace collection and system-service dumps, and two upload methods turn stored crash and tamper
 * records into Analytics reports. The report-type dialog keeps its choice in the static
 * selectedType, and the confirm button reads it, so the two callbacks share state across dialogs.
 * ANR collection signals its own process, copies /data/anr into app storage and, on success,
 * notifies the native loader through native_reportInfo. Each upload formats every record into a
 * bracketed string, reports it, and clears the store only after the whole loop.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import com.autonavi.amapauto.DiagnoseActivity;
import com.autonavi.amapauto.framework.AutoLoader;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// Helper functions for the debug menu: problem reporting, ANR collection,
// system info dumps and crash/tamper info upload
public class DiagnoseHelper {
    /**
     * -1 means nothing chosen; it is static, so a choice made in an earlier report dialog survives
     * into the next one.
     */
    public static int selectedType = -1;
    /**
     * Set only by enableSystrace and never cleared here.
     */
    public static boolean systraceEnabled;

    public static void enableSystrace() {
        // Switched on by the presence of a systrace.debug marker file in StorageHelper's storage.
        if (StorageHelper.getInstance().hasFile("systrace.debug")) {
            DiagnoseHelper.systraceEnabled = true;
        }
    }

    public static boolean isSystraceEnabled() {
        return DiagnoseHelper.systraceEnabled;
    }

    public static boolean isSystemApp(String packageName) {

        PackageInfo pInfo = null;
        try {
            // Any lookup failure, such as an unknown package, leaves pInfo null, which yields
            // false.
            pInfo = JniContext.getInstance().getApplication().getApplicationContext().getPackageManager()
                    .getPackageInfo(packageName, 0);
        } catch (Throwable t) {}

        if (pInfo != null) {
            // FLAG_SYSTEM is tested by masking the flags and comparing the result with the flag
            // itself.
            int pInfoFlag = pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM;
            boolean isSystem = (pInfoFlag == ApplicationInfo.FLAG_SYSTEM);
            int pInfoUpdateFlag = pInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
            boolean isUpdatedSystem = (pInfoUpdateFlag == 1);
            return isSystem || isUpdatedSystem;
        }
        return false;
    }

    public static void dumpSystemInfo() {
        Context appContext = JniContext.getInstance().getContext();

        // Any exception is swallowed, so a failed dump shows no completion toast.
        try {
            boolean isSystem = DiagnoseHelper.isSystemApp(appContext.getPackageName());
            if (!isSystem) {
                Toast.makeText(appContext, "只支持auto是系统应用方式获取", Toast.LENGTH_LONG).show();
                return;
            }

            // The three service dumps share one private file, which is closed before copyFile
            // reads it by path.
            FileOutputStream outputStream = appContext.openFileOutput("dump.out", Context.MODE_PRIVATE);

            FileDescriptor fileDescriptor = outputStream.getFD();
            Debug.dumpService("activity", fileDescriptor, (String[])null);
            Debug.dumpService("SurfaceFlinger", fileDescriptor, (String[])null);
            Debug.dumpService("window", fileDescriptor, (String[])null);
            outputStream.close();

            // This rebuilt path points at the same file that openFileOutput created in the app's
            // files directory.
            String inPath = JniContext.getInstance().getContext().getFilesDir().getPath() + "/dump.out";
            String outFile = StorageHelper.getInstance().getFilePath("dump.out");
            DiagnoseHelper.copyFile(inPath, outFile);
            Toast.makeText(appContext, "系统信息收集完成", Toast.LENGTH_LONG).show();
        } catch (Exception e) {}
    }

    public static int getSelectedType() {
        return DiagnoseHelper.selectedType;
    }

    /**
     * Returns the value it stores, so a caller can use it directly.
     */
    public static int setSelectedType(int selectedType) {
        DiagnoseHelper.selectedType = selectedType;
        return selectedType;
    }

    public static void showReportTypeDialog(final Context context) {
        String[] items = {"卡顿/卡死", "黑屏"};
        // The list opens with no item checked (-1), but selectedType is not reset, so pressing the
        // report button without touching the list acts on the previous choice.
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DiagnoseHelper.setSelectedType(which);
                    }
                })
                .setPositiveButton("上报", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choice 0 collects ANR traces and reports a problem, and choice 1 does
                        // the same and also dumps system info. Anything else, including -1, does
                        // nothing.
                        switch(DiagnoseHelper.getSelectedType()) {
                            case 0:
                                // Passing false keeps toasts off and makes collectAnrDispatch run
                                // the collection on TaskExecutor.
                                DiagnoseHelper.startAnrCollection(false);
                                DiagnoseHelper.reportProblem();
                                break;
                            case 1:
                                DiagnoseHelper.startAnrCollection(false);
                                DiagnoseHelper.reportProblem();
                                DiagnoseHelper.dumpSystemInfo();
                                break;

                            default:
                                break;
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .setTitle("请选择上报问题类型")
                .setCancelable(false)
                .create()
                .show();

    }

    public static void uploadTamperInfo(Application application) {
        try {
            List<TamperInfo> tamperInfos = CollectionStore.getTamperInfos(application);
            // A null or empty store returns early without clearing anything.
            if ((tamperInfos == null) || (tamperInfos.size() <= 0)) {
                return;
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSS", Locale.getDefault());
            for (TamperInfo tamperInfo : tamperInfos) {
                String startTime = sdf.format(new Date(tamperInfo.startTime));
                String endTime = sdf.format(new Date(tamperInfo.endTime));
                // The literal 6 equals the number of bracketed fields after it: detail, start,
                // end, count, level and state.
                String collectionInfo = String.format(Locale.US,
                        "[%s][6][%s][%s][%s][%d][%d][%d]",
                        100000082, tamperInfo.detail, startTime, endTime, tamperInfo.count, tamperInfo.level, tamperInfo.state);
                Logger.log("TamperCollection", "collectionInfo = {?}", new Object[] {collectionInfo});
                Analytics.report("AUTO_HMI", 100000082, collectionInfo, 10);
            }
            // Clearing happens only after the whole loop. An exception mid-loop skips it, so every
            // record stays stored, including those already reported.
            CollectionStore.clearTamperInfos(application);
        } catch (Exception e) {
            Logger.log("TamperCollection", "error msg = {?}", new Object[] {e.getMessage()});
        }
    }

    public static void uploadCrashInfo() {
        try {
            List<CrashInfo> crashInfos = CollectionStore.getCrashInfos();
            if ((crashInfos == null) || (crashInfos.size() <= 0)) {
                return;
            }

            String uid = NetworkParam.getUid();

            for (CrashInfo crashInfo : crashInfos) {
                if (crashInfo == null) {
                    continue;
                }

                // prepare and complete both run before any field is read, so the formatted string
                // sees their results.
                crashInfo.prepare();
                crashInfo.complete();
                // Strips a leading ANDA, so ANDA1024 becomes 1024; empty or null codes are left as
                // they are.
                if (!TextUtils.isEmpty(crashInfo.errorCode) && crashInfo.errorCode.startsWith("ANDA")) {
                    crashInfo.errorCode = crashInfo.errorCode.substring(4);
                }

                // The literal 27 equals the number of fields that follow: 24 values with uid among
                // them, then three empty strings.
                String collectionInfo = String.format(Locale.US,
                        "[%s][27][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s][%s]",
                        100000176,
                        crashInfo.deviceType,
                        crashInfo.hardwareVersion,
                        crashInfo.softwareVersion,
                        crashInfo.systemVersion,
                        uid,
                        crashInfo.moduleName,
                        crashInfo.moduleVersion,
                        crashInfo.errorCode,
                        crashInfo.errorType,
                        crashInfo.crashTime,
                        crashInfo.threadName,
                        crashInfo.processName,
                        crashInfo.stackTrace,
                        crashInfo.firstLine,
                        crashInfo.cause,
                        crashInfo.extraInfo,
                        crashInfo.extra1,
                        crashInfo.extra2,
                        crashInfo.extra3,
                        crashInfo.extra4,
                        crashInfo.extra5,
                        crashInfo.extra6,
                        crashInfo.extra7,
                        crashInfo.extra8,
                        "",
                        "",
                        "");
                Logger.log("CrashCollection", "collectionInfo = {?}", new Object[] {collectionInfo});
                Analytics.report("AUTO_AL", 100000176, collectionInfo, 10);
            }
            // Reached only if every record was formatted and reported without an exception.
            CollectionStore.clearCrashInfos();
        } catch (Exception e) {
            Logger.log("NormalCollection", "error msg = {?}", new Object[] {e.getMessage()});
        }
    }

    public static void reportAnrFinished() {
        // Sends code 2, the value this class uses once an ANR copy has succeeded; reportProblem
        // sends 1 and reportInfo sends 3.
        AutoLoader.getInstance().native_reportInfo(2, 0, "");
    }

    public static boolean isCrashDebug() {
        return StorageHelper.getInstance().hasFile("crash.debug");
    }

    public static void copyFile(String oldPath, String newPath) {
        try {
            int byteSum = 0;
            File oldFile = new File(oldPath);
            // A missing source does nothing. Otherwise the copy runs in 1444-byte chunks and
            // prints the running byte total after each read.
            if (oldFile.exists()) {
                InputStream inputStream = new FileInputStream(oldPath);
                FileOutputStream fileOutputStream = new FileOutputStream(newPath);
                byte buf[] = new byte[1444];

                int byteRead = 0;

                while ((byteRead = inputStream.read(buf)) != -1) {
                    byteSum = byteRead + byteSum;
                    System.out.println(byteSum);
                    fileOutputStream.write(buf, 0, byteRead);
                }
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startAnrCollection(boolean isToast) {
        DiagnoseHelper.collectAnrDispatch(isToast);
    }

    public static void runAnrCollection(boolean isToast) {
        DiagnoseHelper.collectAnr(isToast);
    }

    // Collects on the calling thread only from the main thread with toasts on; otherwise on the task executor
    public static void collectAnrDispatch(final boolean isToast) {
        if (Looper.myLooper() == Looper.getMainLooper() && isToast) {
            DiagnoseHelper.collectAnr(isToast);
        } else {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    DiagnoseHelper.runAnrCollection(isToast);
                }
            });
        }

    }

    // Returns 0 when the ANR traces were copied, 1 otherwise
    public static int copyAnrFiles(boolean isToast) {
        Context context = JniContext.getInstance().getContext();
        int sig = 3;
        int pid = Process.myPid();
        // Sends signal 3 to its own process id before reading /data/anr.
        Process.sendSignal(pid, sig);

        String fromDir = "/data/anr/";
        File d = new File(fromDir);
        if (d.isDirectory()) {
            File anrTestFile = StorageHelper.getInstance().locateFile("anr_test");
            // mkdir creates only the last path component, so this depends on the parent storage
            // directory already existing.
            if (!anrTestFile.exists()) {
                anrTestFile.mkdir();
            }

            String files[] = d.list();
            if (files != null) {
                // num counts the entries listed in /data/anr and appears only in the success
                // toast.
                String num = "" + files.length;

                // Success is decided by the listing alone. copyDirectory reports its own failures
                // only to the log, so 0 is returned even if some files were not copied.
                DiagnoseHelper.copyDirectory(fromDir, anrTestFile.getPath());
                if (isToast) {
                    Toast.makeText(context, "成功了:" + num, Toast.LENGTH_LONG).show();
                }
                return 0;
            } else {
                if (isToast) {
                    Toast.makeText(context, "目录读取失败,无法复制anr", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            if (isToast) {
                Toast.makeText(context, "失目录读取失败,无法复制anr", Toast.LENGTH_LONG).show();
            }
        }

        // Reached when /data/anr is missing or cannot be listed. An ANR record is then stored
        // through CollectionStore, carrying the string of a fresh Throwable instead of traces.
        CollectionStore.recordAnr("", (new Throwable()).toString(), "");
        if (isToast) {
            Toast.makeText(context, "auto方式生成anr", Toast.LENGTH_LONG).show();
        }

        return 1;
    }

    public static void collectAnr(boolean isToast) {
        // Copies twice, one second apart, and ignores the first result; only the second pass
        // decides whether reportAnrFinished runs. An interrupted sleep is ignored, so the second
        // pass still happens.
        DiagnoseHelper.copyAnrFiles(isToast);
        try {
            Thread.sleep(1000);
        } catch (Exception ex) {
        }

        int status = DiagnoseHelper.copyAnrFiles(isToast);
        if (status == 0) {
            DiagnoseHelper.reportAnrFinished();
        }
    }

    public static void reportProblem() {
        // Writes the dump file before sending report code 1 to the native side.
        AutoLoader.getInstance().dumpInfoToFile();
        AutoLoader.getInstance().native_reportInfo(1, 0, "");
    }

    public static void reportInfo(int arg, String extraInfo) {
        AutoLoader.getInstance().native_reportInfo(3, arg, extraInfo);
    }

    public static void showReportMenu(Context context) {
        DiagnoseHelper.showReportTypeDialog(context);
    }

    public static void sendPopupBroadcast(Context context) {
        Intent intent = new Intent("AUTONAVI_STANDARD_BROADCAST_RECV");
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra("KEY_TYPE", 0x4EEA);
        intent.putExtra("POPUP_ID", 100);
        context.sendBroadcast(intent);
    }

    public static void copyDirectory(String oldPath, String newPath) {
        try {
            (new File(newPath)).mkdirs();
            String fileArray[] = (new File(oldPath)).list();

            for (int i = 0; i < fileArray.length; i++) {
                File temp = null;
                // Adds a separator only when oldPath lacks a trailing one, so /data/anr/ plus
                // traces.txt gives /data/anr/traces.txt.
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + fileArray[i]);
                } else {
                    temp = new File(oldPath + File.separator + fileArray[i]);
                }

                if (temp.isFile()) {
                    FileInputStream inputStream = new FileInputStream(temp);
                    FileOutputStream outputStream = new FileOutputStream(newPath + "/" +
(temp.getName()).toString());
                    byte buf[] = new byte[5120];
                    int read = 0;
                    while ((read = inputStream.read(buf)) != -1) {
                        outputStream.write(buf, 0, read);
                    }
                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();
                }

                if (temp.isDirectory()) {
                    // Each subdirectory is copied by recursion into a matching subdirectory of
                    // newPath.
                    DiagnoseHelper.copyDirectory(oldPath + "/" + fileArray[i],newPath + "/" + fileArray[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDebugMenu(final Context context) {
        String items[] = {"问题上报", "控件树信息导出", "运行时信息导出", "诊断"};

        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 opens the report-type dialog, 1 broadcasts the popup request, 2
                        // writes and reports the runtime dump, and 3 starts DiagnoseActivity.
                        switch (which) {
                            case 0:
                                DiagnoseHelper.showReportMenu(context);
                                break;
                            case 1:
                                DiagnoseHelper.sendPopupBroadcast(context);
                                break;
                            case 2:
                                DiagnoseHelper.reportProblem();
                                break;
                            case 3:
                                Intent intent = new Intent(context, DiagnoseActivity.class);
                                intent.addFlags(268435456);
                                context.startActivity(intent);
                                break;
                        }
                    }
                })
                .setPositiveButton("关闭", null)
                .setTitle("调试")
                .create();
        // Touching outside does not close the menu; it closes through the close button or by
        // picking an item.
        if (alertDialog != null) {
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }
}
