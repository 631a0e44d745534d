package com.autonavi.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The card that the float window's TBT content floats on; its background changes with the lane
 * panel under it.
 */
public class CustomCardSuspensionView extends FrameLayout {
    public CustomCardSuspensionView(Context context) {
        super(context);
    }

    public CustomCardSuspensionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
