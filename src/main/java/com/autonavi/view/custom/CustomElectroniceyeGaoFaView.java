package com.autonavi.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DrawableIds;

/**
 * The badge behind a flagged camera: a high-incidence (penalty) camera, or else a new one.
 */
public class CustomElectroniceyeGaoFaView extends View {
    public CustomElectroniceyeGaoFaView(Context context) {
        super(context);
    }

    public CustomElectroniceyeGaoFaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(boolean highIncidence) {
        setBackgroundResource(highIncidence ? DrawableIds.custom_electroniceye_gaofa_day : DrawableIds.custom_electroniceye_new_day);
    }
}
