package com.autonavi.amapauto.bootstrap;

/**
 * The result of one self-update run: whether it applied, and the config (res), library and
 * gframe paths it updated.
 */
public class UpdatePath {
    public boolean bRlt;
    public String strConfPath;
    public String strLibPath;
    public String strGFramePath;
}
