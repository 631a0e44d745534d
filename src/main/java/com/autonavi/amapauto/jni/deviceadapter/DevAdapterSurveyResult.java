package com.autonavi.amapauto.jni.deviceadapter;

import java.util.List;

/**
 * What native code reports of the survey: resultType 0 when it was not answered, the user's
 * contact and the answers.
 */
public class DevAdapterSurveyResult {
    public int resultType;
    public String contact;
    public List<DevAdapterAnswer> listAnswers;
}
