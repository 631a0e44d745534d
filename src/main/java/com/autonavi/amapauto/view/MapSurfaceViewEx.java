/*
 * Extends the map surface view so an optional callback, held only through a weak reference, can
 * observe or take over surface lifecycle events. On a size or format change the callback is asked
 * first, and the base view's handling is skipped when it returns true. On creation the base view
 * runs before the callback. On destruction the callback runs before the base view.
 */
package com.autonavi.amapauto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.autonavi.amapauto.MapSurfaceView;

import java.lang.ref.WeakReference;

import unnamed.SurfaceCallback;

public class MapSurfaceViewEx
        extends MapSurfaceView
{

    /**
     * 地图 surface 绘制回调接口
     */
    public WeakReference<SurfaceCallback> surfaceCallbackRef;

    public MapSurfaceViewEx(final Context context)
    {
        super(context);
    }

    public MapSurfaceViewEx(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MapSurfaceViewEx(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public SurfaceCallback getSurfaceCallback()
    {
        // Returns null both when no callback was ever set and when the referenced callback has
        // been garbage collected.
        return surfaceCallbackRef != null ? surfaceCallbackRef.get() : null;
    }

    public void setSurfaceCallback(SurfaceCallback mCallback)
    {
        // Only a weak reference is kept, so the caller must hold its own strong reference or
        // callbacks may stop arriving. Passing null stores a reference to null, which the getter
        // treats as unset.
        this.surfaceCallbackRef = new WeakReference<>(mCallback);
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int w, final int h)
    {
        // A true result from the callback means it handled the change, so super.surfaceChanged is
        // not called.
        boolean handled = getSurfaceCallback() != null && getSurfaceCallback().onSurfaceChanged(holder, format, w, h);
        if (!handled)
        {
            super.surfaceChanged(holder, format, w, h);
        }
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder)
    {
        super.surfaceCreated(holder);
        if (getSurfaceCallback() != null)
        {
            getSurfaceCallback().onSurfaceCreated(holder);
        }
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder)
    {
        if (getSurfaceCallback() != null)
        {
            getSurfaceCallback().onSurfaceDestroyed(holder);
        }
        super.surfaceDestroyed(holder);
    }

}
