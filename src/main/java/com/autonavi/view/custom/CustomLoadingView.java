package com.autonavi.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The progress mark that the TBT card shows while the route is being worked out.
 */
public class CustomLoadingView extends View {
    public CustomLoadingView(Context context) {
        super(context);
    }

    public CustomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
