package com.autonavi.amapauto.jni.deviceadapter;

import java.util.List;

/**
 * The device adapter survey that native code asks for.
 */
public class DevAdapterSurvey {
    public String title;
    public List<DevAdapterQuestion> listQuestion;
}
