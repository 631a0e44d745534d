/*
 * Passes wake-word requests between Java and native code. startWakeUp records the request type and
 * hands the keyword list to the protocol listener. The one-argument wakeUpResult later sends a
 * result to native code, tagged with the most recently recorded type.
 */
package com.autonavi.amapauto.vr;

import unnamed.JniContext;
import unnamed.Logger;

/**
 * 唤醒词类
 */
public class WakeUp
{
    /**
     * Starts at -1 and is overwritten by every startWakeUp call, even one whose keywords turn out
     * to be null.
     */
    public static int sType                                                   = -1;

    public static final String        TAG                                    = "WakeUp";

    public static native void wakeUpResult(int type, int result);

    /**
     * 处理Voicecontrol 的唤醒词
     */
    public static void startWakeUp(Object mKeyWords, int type)
    {
        Logger.d(TAG, "startWakeUp type ={?}", type);
        sType = type;
        
        // A null argument passes this cast and is caught below; a non-null object of another type
        // throws ClassCastException.
        KeyWords ky = (KeyWords) mKeyWords;
        
        if (ky == null)
        {
            Logger.d(TAG, "startWakeUp ky == null");
            return;
        }
        JniContext.getInstance().getProtocolListener().onResult(ky.keywords, false);
    }

    public static void wakeUpResult(int result)
    {
        // Uses whatever type the last startWakeUp stored, or -1 if it has not run yet.
        wakeUpResult(sType, result);
    }
}
