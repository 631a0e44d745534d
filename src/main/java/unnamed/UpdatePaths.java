/*
 * Builds relative directory paths under AutoUpdate/run for the frame, library and resource
 * folders, each ending in the platform separator.
 */
package unnamed;

import java.io.File;

/**
 * 更新路径定义
 */
public class UpdatePaths {

    public String appName = "AutoUpdate";
    public String runDir = "run";
    public String libDir = "lib";
    public String resDir = "res";
    public String frameDir = "gframe";
    public String rootDir = "AutoUpdate";
    /**
     * Computed once from the initializers above, so later changes to rootDir or runDir do not
     * change it.
     */
    public String runPath = rootDir + File.separator + runDir;

    public String getFrameDir() {
        return runPath + File.separator + frameDir + File.separator;
    }

    public String getLibDir() {
        return runPath + File.separator + libDir + File.separator;
    }

    public String getResDir() {
        return runPath + File.separator + resDir + File.separator;
    }

}
