/*
 * Builds relative directory strings for an update area, and hands them out through one shared
 * instance. The area is a root folder holding a run folder, with dex, lib, res and gframe
 * subfolders, and a backup folder.
 */
package unnamed;

import java.io.File;

public class AutoUpdatePaths {
    public String runDir = "run";
    public String bakDir = "bak";
    public String libDir = "lib";
    public String dexDir = "dex";
    public String resDir = "res";
    public String gframeDir = "gframe";
    public String autoUpdateDir = "AutoUpdate";
    public String rootDir = "AutoUpdate";
    /**
     * Computed once at construction from fields declared above it, so it depends on this
     * declaration order; reassigning autoUpdateDir later leaves runPath and bakPath unchanged,
     * while getRootPath reads it live.
     */
    public String runPath = this.autoUpdateDir + File.separator + this.runDir;
    public String bakPath = this.autoUpdateDir + File.separator + this.bakDir;

    public static class InstanceHolder {
        public static final AutoUpdatePaths instance = new AutoUpdatePaths();

        public static AutoUpdatePaths getInstance() {
            return instance;
        }
    }

    public static AutoUpdatePaths getInstance() {
        return InstanceHolder.getInstance();
    }

    public String getDexPath() {
        // With "/" as separator this gives "AutoUpdate/run/dex/"; the trailing separator lets
        // callers append a file name directly.
        return this.runPath + File.separator + this.dexDir + File.separator;
    }

    public String getGframePath() {
        return this.runPath + File.separator + this.gframeDir + File.separator;
    }

    public String getLibPath() {
        return this.runPath + File.separator + this.libDir + File.separator;
    }

    public String getResPath() {
        return this.runPath + File.separator + this.resDir + File.separator;
    }

    public String getBakPath() {
        // Unlike the other getters, no trailing separator is added.
        return this.bakPath;
    }

    public String getRunPath() {
        return this.runPath + File.separator;
    }

    public String getRootPath() {
        return this.autoUpdateDir + File.separator;
    }
}
