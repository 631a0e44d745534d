/*
 * Rearranges an updater's directories under baseDir: a run (main) directory, a root holding one
 * subdirectory per version name, and numbered backups. setVersions stores a version list and
 * immediately runs resolveVersions. That moves the current run directory into its versioned
 * subdirectory and restores another version into the run directory, backing up or deleting what is
 * already there. Every move uses the three path fields set by initPaths, so those fields stay null
 * and the moves do nothing when baseDir is null.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class VersionDirManager {
    public String baseDir;
    public String versionDir; //所有版本子目录的根目录
    public String mainDir;

    public String backupDir; //备份目录
    public String currentVersion;

    public VersionInfo lastVersion;
    public VersionInfo newVersion;
    public ArrayList<VersionInfo> versions = null;

    public VersionDirManager(String basePath, String currentVer) {
        baseDir = basePath;
        currentVersion = currentVer;
        initPaths();
    }

    /**
     * Builds paths from AutoUpdatePaths; only versionDir, mainDir and backupDir are kept in
     * fields.
     */
    public final void initPaths() {
        if (baseDir != null) {
            versionDir = baseDir + File.separator + AutoUpdatePaths.getInstance().getRootPath();
            mainDir = baseDir + File.separator + AutoUpdatePaths.getInstance().getRunPath();
            String sensepstr = baseDir + File.separator + AutoUpdatePaths.getInstance().getLibPath();
            String framepstr = baseDir + File.separator + AutoUpdatePaths.getInstance().getDexPath();
            String gframepstr = baseDir + File.separator + AutoUpdatePaths.getInstance().getGframePath();
            String respstr = baseDir + File.separator + AutoUpdatePaths.getInstance().getResPath();

            backupDir = baseDir + File.separator + AutoUpdatePaths.getInstance().getBakPath();
        }
    }

    /**
     * Deletes children before the directory itself, because File.delete fails on a non-empty
     * directory; stops at the first failure and returns false.
     */
    public final boolean deleteRecursive(File pathFile) {
        boolean rlt = true;
        if (pathFile != null && pathFile.isDirectory()) {
            String children[] = pathFile.list();
            for (int i = 0; i < children.length; i++) {
                rlt = deleteRecursive(new File(pathFile, children[i]));
                if (!rlt) {
                    break;
                }
            }
        }
        if (rlt) {
            rlt = pathFile.delete();
        }
        return rlt;
    }

    /**
     * Clears or creates the target, then renames the source onto it. Returns false when either
     * path is null or the source is missing, and otherwise the rename result.
     */
    public final boolean moveDir(String sourcePath, String targetPath) {
        boolean rlt = false;
        if (sourcePath != null && targetPath != null) {
            File sourcePathFile = new File(sourcePath);
            if (sourcePathFile.exists()) {
                File targetPathFile = new File(targetPath);
                if (targetPathFile.exists()) {
                    Log.d(SelfUpdateLog.logTag, "deleteDir:"+targetPath);
                    deleteRecursive(targetPathFile);
                }
                else {
                    targetPathFile.mkdirs();
                }
                rlt = sourcePathFile.renameTo(targetPathFile);
                Log.d(SelfUpdateLog.logTag, "mvPath:"+sourcePath+" To "+targetPath+" rlt="+rlt);
            }
        }
        return rlt;
    }

    /**
     * Moves the run directory to the first free backup slot from backupDir_0 to backupDir_9, for
     * example backupDir_2 when _0 and _1 exist. If no slot succeeds, cnt ends at 10 and the run
     * directory is deleted instead.
     */
    public final void backupAndDelete() {
        if (mainDir != null && backupDir != null) {
            File runPathFile = new File(mainDir);
            if (runPathFile.exists()) {
                int cnt;
                Log.d(SelfUpdateLog.logTag,"runPathProc start");
                for (cnt = 0; cnt < 10; cnt++) {
                    String bakName = backupDir + "_" + cnt;
                    File bakFile = new File(bakName);
                    if (!bakFile.exists()) {
                        if (moveDir(mainDir, bakName)) {
                            Log.d(SelfUpdateLog.logTag,"run path bak complete,bak="+bakName);
                            break;
                        }
                    }

                }
                if (cnt >= 10) {
                    //只保留10个bak，剩下的删除run目录
                    boolean rlt = deleteRecursive(runPathFile);
                    Log.d(SelfUpdateLog.logTag,"deleteDir:"+runPathFile+" rlt="+rlt);
                }
            }
        }
    }

    /**
     * Scans valid entries from the end of the list for ones whose versionCode equals
     * currentVersion: the first match becomes lastVersion, the second becomes newVersion, and then
     * the scan stops. For a list [A, B] where both codes match, B is lastVersion and A is
     * newVersion.
     */
    public void resolveVersions() {
        if (versions != null && currentVersion != null) {
            lastVersion = null;
            newVersion  = null;
            for (int i = versions.size();  i > 0 ; i--) {
                VersionInfo v = versions.get(i-1);
                if (v != null && v.valid) {
                    String verName = v.versionCode;
                    if (verName != null && currentVersion.equals(verName)) {
                        if (lastVersion != null) {
                            if (newVersion == null) {
                                newVersion = v;
                            }
                            break;
                        }
                        else {
                            lastVersion = v;
                        }
                    }
                    else {
                        if (v.versionCode != null) {
                            Log.d(SelfUpdateLog.logTag, "invalid  version code " + v.versionCode);
                        }
                    }
                }
            }
            if (newVersion != null) {
                //将subdir/main移动到subdir/版本号/main
                Log.d(SelfUpdateLog.logTag, "subNewVerName= " + newVersion.versionName);
                // The run directory is moved under newVersion's name only if that subdirectory
                // does not yet exist, so an existing copy there is never replaced.
                String targetDir  = versionDir + File.separator + newVersion.versionName;
                File mkFile = new File(targetDir);
                if (!mkFile.exists()) {
                    moveDir(mainDir,versionDir + File.separator + newVersion.versionName);
                } 
            }

            // When lastVersion's subdirectory exists, the run directory is backed up first; then
            // that subdirectory is moved into the run directory.
            if (lastVersion != null) {
                Log.d(SelfUpdateLog.logTag, "mLastVerName= " + lastVersion.versionName);
                String targetDir = versionDir + File.separator + lastVersion.versionName;
                File mkFile = null;
                if (targetDir != null)
                    mkFile = new File(targetDir);
                if (mkFile != null && mkFile.exists()) {
                    //将subdir/main目录备份后删除
                    backupAndDelete();
                }
                //将subdir/上一版本移动到subdir/main
                moveDir(versionDir + File.separator + lastVersion.versionName, mainDir);
            }
        }
        // Also reached when versions or currentVersion is null, since lastVersion then keeps
        // whatever an earlier call left, which is null if no earlier call set it.
        if (lastVersion == null) {
            Log.d(SelfUpdateLog.logTag, "no last Ver");
            backupAndDelete();
        }
    }

    public void setVersions(ArrayList<VersionInfo> vs) {
        versions  = vs;
        resolveVersions();
    }
}
