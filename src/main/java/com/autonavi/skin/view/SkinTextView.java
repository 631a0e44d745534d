package com.autonavi.skin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.AdapterProvider;
import unnamed.ViewAdapterHelper;

/**
 * 可换肤的TextView
 */
public class SkinTextView extends TextView implements AdapterProvider {
	public ViewAdapterHelper<TextView> adapter;

	public SkinTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSkin(attrs);
	}

	public SkinTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSkin(attrs);
	}

	public SkinTextView(Context context) {
		super(context);
		initSkin(null);
	}

	public final void initSkin(AttributeSet attrs) {
		adapter = new ViewAdapterHelper<>(this, attrs);
		adapter.attachView(this);
	}

	@Override
	public AdapterCallback getAdpter() {
		return adapter;
	}
}
