package com.autonavi.amapauto.memory;

import androidx.annotation.Keep;

/**
 * The app process's memory as the engine reads it: the process's total PSS, in kB.
 */
@Keep
public class ProcessMemoryInfo {
    public int totalPrivateDirty;
}
