package com.autonavi.amapauto.jni.issueclusion;

/**
 * The texts of one issue popup.
 */
public class IssuePopupInfoDetail {
    public int popupType;
    public String title;
    public String reason;
    public String solution;
}
