package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

/**
 * Engine reply read by PathConfigInfoAction.
 */
public class PathConfigData extends ALResponeData {
    public List<PathInfo> vecPath;
}
