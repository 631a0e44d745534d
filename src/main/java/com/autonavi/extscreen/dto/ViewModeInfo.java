package com.autonavi.extscreen.dto;

/**
 * One display mode of an external screen: where its surface sits and where the view inside it
 * starts.
 */
public class ViewModeInfo {
    public int mode;
    public int surfaceLeft;
    public int surfaceTop;
    public int surfaceWidth;
    public int surfaceHeight;
    public int viewLeft;
    public int viewTop;

    @Override
    public String toString() {
        return "ViewModeInfo{mode=" + mode + ", surface=" + surfaceLeft + "," + surfaceTop + " " + surfaceWidth + "x"
                + surfaceHeight + ", view=" + viewLeft + "," + viewTop + "}";
    }
}
