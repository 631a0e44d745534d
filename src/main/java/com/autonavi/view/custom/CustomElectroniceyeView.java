package com.autonavi.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring that a camera's speed limit or icon sits in on the TBT card.
 */
public class CustomElectroniceyeView extends View {
    public CustomElectroniceyeView(Context context) {
        super(context);
    }

    public CustomElectroniceyeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
