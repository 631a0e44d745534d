package com.autonavi.amapauto.bootstrap;

/**
 * The self-update library (libUpdateMng): it is given the paths and the apk's version, runs the
 * update with Exec, and leaves its result in RltInfo.
 */
public class AndroidUpdate {
    public static UpdatePath RltInfo;

    public static native void Init(String defaultPath);

    public static native void SetVerCode(String versionName);

    public static native void SetPath(String privatePath, String updatePath, String activePath, String libraryDir);

    public static native void Exec(String defaultPath);

    public static native void SetProcRole();

    public static native void EnableUpdateProc();

    public static native void NotifyServiceFail();

    public static native void NotifyCrash();

    public static native void NotifyFirstForeground();

    public static native String GetVerInfo(String versionLibPath);
}
