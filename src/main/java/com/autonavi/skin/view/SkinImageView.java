/*
 * ImageView that takes part in skinning and can draw a shadow. Each constructor calls initSkin,
 * which builds a SkinnableImageView adapter from the XML attributes (null from code), attaches it
 * and creates a ShadowHelper. onDraw paints the shadow over the image, setSkinSize passes a size
 * to the adapter, and setBackgroundResource keeps the current padding.
 */
package com.autonavi.skin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import unnamed.AdapterProvider;
import unnamed.ShadowHelper;
import unnamed.SkinnableImageView;

/**
 * 可换肤的IamgeView
 * 
 */
public class SkinImageView extends ImageView implements AdapterProvider {
	public SkinnableImageView adapter;

	public SkinImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSkin(attrs);
	}

	/**
	 * Called from every constructor, so adapter is set before any other method can use it.
	 */
	public final void initSkin(AttributeSet attrs) {
		adapter = new SkinnableImageView(this, attrs);
		adapter.attachView(this);
		initShadow(attrs);
	}

	public SkinImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSkin(attrs);
	}

	public SkinImageView(Context context) {
		super(context);
		initSkin(null);
	}

	@Override
	public AdapterCallback getAdpter() {
		return adapter;
	}

	public void setSkinSize(int width, int height) {
		// Relies on adapter being set; every constructor sets it through initSkin.
		adapter.setSize(width, height);
	}

	public ShadowHelper shadow;

	/**
	 * Creates the helper only once; the setters and drawShadow do nothing while it is null.
	 */
	public void initShadow(AttributeSet attrs) {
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

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Painted after the image, so it shows on top of it.
		drawShadow(canvas, this);
	}

	public void drawShadow(Canvas canvas, View thisView) {
		if (shadow != null) {
			shadow.drawShadow(canvas, thisView);
		}
	}

	@Override
	public void setBackgroundResource(int resid) {
		// Padding is saved before and restored after the background changes, because the
		// drawable's own padding could replace it.
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int right = getPaddingRight();
		int bottom = getPaddingBottom();
		super.setBackgroundResource(resid);
		setPadding(left, top, right, bottom);
	}

	@Override
	public void setImageResource(int resId) {
		// Only passes the call on to ImageView.
		super.setImageResource(resId);
	}
}
