package com.autonavi.amapauto.jni.issueclusion;

import java.util.ArrayList;

/**
 * What the native layer asks for before it shows the issue popup.
 */
public class IssueClusionPopupInfo {
    public boolean isShowRedDot;
    public boolean isShowFeedbackBtn;
    public boolean isNeedPopup;
    public boolean isViewedAnswer;
    public ArrayList<String> listSolution;
    public IssuePopupInfoDetail issuePopupInfoDetail;
}
