/*
 * ConstraintLayout that takes part in skinning and can draw a shadow. Each constructor calls
 * initSkin, which builds a ViewAdapterHelper from the XML attributes (null from code), attaches it
 * to this view and creates a ShadowHelper. onDraw paints the shadow after the normal content, and
 * setBackgroundResource keeps the padding the view had before.
 */
package com.autonavi.skin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import unnamed.AdapterProvider;
import unnamed.ConstraintLayout;
import unnamed.Logger;
import unnamed.ShadowHelper;
import unnamed.ViewAdapterHelper;

/**
 * <p>
 * 描述: 自定义ConstraintLayout控件.<br/>
 */
public class SkinConstraintLayout extends ConstraintLayout implements
		AdapterProvider {
	public ViewAdapterHelper adapter;

	public final void initSkin(AttributeSet attrs) {
		adapter = new ViewAdapterHelper<>(this, attrs);
		adapter.attachView(this);
		initShadow(attrs);
	}

	/**
	 * Exceptions thrown while gathering accessibility children are logged instead of being passed
	 * to the caller.
	 */
	@Override
	public void addChildrenForAccessibility(ArrayList<View> outChildren) {
		try {
			super.addChildrenForAccessibility(outChildren);
		} catch (Exception e) {
			Logger.writeErrorLog("SkinConstraintLayout", "addChildrenForAccessibility", e, new Object[0]);
		}
	}

	public SkinConstraintLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initSkin(attrs);
	}

	public SkinConstraintLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSkin(attrs);
	}

	/**
	 * Has no initializer, so the value set by initShadow during construction is kept.
	 */
	public ShadowHelper shadow;

	public void initShadow(AttributeSet attrs) {
		// The shadow helper is created once; calling initSkin again replaces the adapter but keeps
		// the first shadow.
		if (shadow == null) {
			shadow = new ShadowHelper(this, attrs);
		}
	}

	public void setIsShowShadow(boolean show) {
		if (shadow != null) {
			shadow.setShowShadow(show);
		}
	}

	public void setShadowVisibility(int visibility) {
		if (shadow != null) {
			shadow.setShadowVisibility(visibility);
		}
	}

	public SkinConstraintLayout(Context context) {
		super(context);
		initSkin(null);
	}

	@Override
	public AdapterCallback getAdpter() {
		// Returns the adapter built in initSkin, which every constructor calls.
		return adapter;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Drawn after super.onDraw, so the shadow appears over the view's own content.
		drawShadow(canvas, this);
	}

	public void drawShadow(Canvas canvas, View thisView) {
		if (shadow != null) {
			shadow.drawShadow(canvas, thisView);
		}
	}

	@Override
	public void setBackgroundResource(int resid) {
		// A new background drawable can bring its own padding; the four values are saved first and
		// put back after it is set, e.g. padding 8,4,8,4 stays 8,4,8,4.
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int right = getPaddingRight();
		int bottom = getPaddingBottom();
		super.setBackgroundResource(resid);
		setPadding(left, top, right, bottom);
	}
}
