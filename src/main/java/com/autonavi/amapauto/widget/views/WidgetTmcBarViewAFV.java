/*
 * Renders the same traffic-bar layout as WidgetTmcBarView, but draws segments into an offscreen
 * bitmap in drawTmc. onDraw clips the canvas to a fully rounded rectangle and draws that bitmap.
 * The bitmap is painted the first time onDraw finds none, and again on every setCursorPos call.
 * onDraw never repaints an existing bitmap, and setItems does not touch it. One palette serves
 * both day and night, and night mode changes nothing but an invalidate.
 */
package com.autonavi.amapauto.widget.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.autonavi.amapauto.widget.jni.LightBarItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutoNetworkUtil;
import unnamed.ColorResIds;
import unnamed.JniContext;
import unnamed.Logger;
import unnamed.ResourceUtils;

/**
 * 道路条
 */

public class WidgetTmcBarViewAFV extends View {

    /**
     * Returned for status 10 and for any unknown status.
     */
    public static final int colorDark = ResourceUtils.getColor2(ColorResIds.auto_color_252525);
    /**
     * 畅
     */
    public static final int colorBlue = ResourceUtils.getColor2(ColorResIds.auto_color_2e7aff);
    public static final int colorTeal = ResourceUtils.getColor2(ColorResIds.auto_color_007d5d);
    public static final int colorGreen = ResourceUtils.getColor2(ColorResIds.auto_color_149441);
    public static final int colorYellow = ResourceUtils.getColor2(ColorResIds.auto_color_feb31d);
    public static final int colorRed = ResourceUtils.getColor2(ColorResIds.auto_color_fe352e);
    public static final int colorMaroon = ResourceUtils.getColor2(ColorResIds.auto_color_8b0c13);

    /**
     * Created lazily by obtainPaint and reused for every rectangle drawn into the buffer.
     */
    public Paint paint;

    /**
     * 道路条
     */
    public List<LightBarItem> items = new ArrayList<LightBarItem>();
    /**
     * Divisor of the pixel-per-length ratio in drawTmc. It must be nonzero for segment heights to
     * mean anything.
     */
    public int totalLength;


    /**
     * 车标光标的位置，其下方的路段置灰。
     */
    public float cursorPos;

    public WidgetTmcBarViewAFV(Context context) {
        super(context);
    }

    public WidgetTmcBarViewAFV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetTmcBarViewAFV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置元素列表
     */
    public void setItems(List<LightBarItem> items, int totalLength) {
        // Does not repaint the buffer. New items appear only after the next drawTmc, such as one
        // triggered by setCursorPos, or on the first draw if no buffer exists yet.
        this.items.clear();
        if (items != null)
            this.items.addAll(items);
        this.totalLength = totalLength;
    }

    public final Paint obtainPaint(int color) {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(color);
        return paint;
    }

    /**
     * Canvas bound to buffer; created together with it in drawTmc.
     */
    public Canvas bufferCanvas;
    /**
     * Allocated once, at the view size seen on the first drawTmc with a nonzero size. It is not
     * resized afterwards.
     */
    public Bitmap buffer;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();// View,宽；
        int height = getHeight();// View,高

        if (null == items || items.size() == 0) { //数据无效
            return;
        }

        if (null == this.items) {
            return;
        }

        // Holds eight values, an x and y radius for each of the four corners, all equal to the
        // width. A 20 px wide bar therefore asks for a 20 px radius at every corner.
        float[] radius = {width / 1.0F, width / 1.0F, width / 1.0F, width / 1.0F, width / 1.0F, width / 1.0F, width / 1.0F, width / 1.0F};
        Path path = new Path();

        RectF rectf = new RectF(0, 0, width, height);

        path.addRoundRect(rectf, radius, Path.Direction.CW);
        // The buffer itself has square corners. Because createRoundedBitmap with ignoreOffset true
        // returns its input unchanged, this clip is what rounds the bar on screen.
        canvas.clipPath(path);
        // An existing buffer is drawn as is. Its content reflects the last drawTmc call, not the
        // current items or size.
        if (null != buffer && !buffer.isRecycled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Logger.log("WidgetTmcBarViewAFV", "bufferBitmap allocation:{?}", buffer.getAllocationByteCount());
            } else {
                Logger.log("WidgetTmcBarViewAFV", "bufferBitmap allocation:unknown sdkint:{?}", Build.VERSION.SDK_INT);
            }

            Bitmap result = createRoundedBitmap(buffer, width, height, width, 0, true);
            canvas.drawBitmap(result, 0, 0, null);
            return;
        }
        // Reached only when no usable buffer exists. After drawTmc, the buffer is still null if
        // the view size is zero or the list is empty, and then nothing is drawn.
        drawTmc();
        if (null != buffer && !buffer.isRecycled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Logger.log("WidgetTmcBarViewAFV", "bufferBitmap allocation:{?}", buffer.getAllocationByteCount());
            } else {
                Logger.log("WidgetTmcBarViewAFV", "bufferBitmap allocation:unknown sdkint:{?}", Build.VERSION.SDK_INT);
            }

            Bitmap result = createRoundedBitmap(buffer, width, height, width, 0, true);
            canvas.drawBitmap(result, 0, 0, null);
        }
    }

    public final void drawTmc() {
        Logger.log("WidgetTmcBarViewAFV", "drawTMC enter");
        int width = getWidth();// View,宽；
        int height = getHeight();// View,高
        // Returns before allocating, because Bitmap.createBitmap rejects a zero width or height.
        if (0 == width || 0 == height)
            return;

        if (null == items || items.size() == 0) { //数据无效
            return;
        }

        if (null == this.items) {
            return;
        }

        int count = items == null ? 0 : items.size();
        float ratio = height * 1.0f / (totalLength * 1.0f);

        // The buffer is never cleared between passes. Each pass overdraws it with segments, fill
        // and grey.
        if (null == buffer) {
            buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(buffer);
        }
        // 遍历路况列表，从底部向上绘制各路段
        int y = 0;
        // Iterates from the last item to the first, starting at y = 0, so the last item is at the
        // top and item 0 is lowest. With height 300, totalLength 1000 and items [400, 600], item 1
        // covers 0–180 and item 0 covers 180–300.
        for (int i = count - 1; i >= 0; i--) {
            LightBarItem item = items.get(i);
            float newHeight = Math.round(item.length * ratio);
            y += newHeight;
            float top = y - newHeight;
            float bottom = y;
            bufferCanvas.drawRect(0, top, width, bottom, obtainPaint(getStatusColor(item.status)));
            Logger.log("WidgetTmcBarViewAFV", " 绘制路况 top :{?} bottom:{?} mCursorPos:{?} status:{?}", top, y, cursorPos, item.status);
        }

        // The gap left by per-segment rounding sits below item 0 and takes its color. For example,
        // three length-1 items in a 100 px bar reach 99, and the last pixel gets item 0's color.
        if (y < height) { // 剩余部分，用第一段路况的颜色补齐
            bufferCanvas.drawRect(0, y, width, height, obtainPaint(getStatusColor(items.get(0).status)));
            Logger.log("WidgetTmcBarViewAFV", " 绘制路况 top :{?} bottom:{?} mCursorPos:{?}", height, y, cursorPos);
        }

        // The travelled band from cursorPos to the bottom is painted with the fixed ARGB value in
        // trueColor. The status-10 color is computed only for the log line.
        if (height > cursorPos) { // 走过的路段置灰
            int status = 10;
            int color = getStatusColor(status);
            int trueColor = -14342875;
            bufferCanvas.drawRect(0, cursorPos, width, height, obtainPaint(trueColor));
            Logger.log("WidgetTmcBarViewAFV", " 走过的路置灰 top :{?} bottom:{?}  status:{?}, color:{?},trueColor:{?}", cursorPos, height, 10, color, trueColor);
        }
    }

    /**
     * 设置车标光标的位置，并重绘缓存。
     */
    public void setCursorPos(float cursorPos) {
        this.cursorPos = cursorPos;
        // Repaints the buffer, or does nothing if the view has no size or no items yet. It does
        // not invalidate, so the screen updates on the next onDraw.
        drawTmc();
    }

    /**
     * The argument is ignored, since this view has a single palette; it only invalidates.
     */
    public void setNightMode(boolean nightMode) {
        refresh();
    }

    /**
     * Checks run in a fixed order: status 10 is dark, offline is blue for everything else, and
     * otherwise status 0–5 maps through the switch. Any other status is dark.
     */
    public final int getStatusColor(int status) {
        if (status == 10) {
            return colorDark;
        }
        if (!AutoNetworkUtil.isNetworkConnected(JniContext.getInstance().getContext())) {
            return colorBlue;
        }
        switch (status) {
            case 0: // 畅通
                return colorBlue;
            case 1: // 较畅通
                return colorGreen;
            case 2: // 缓行
                return colorYellow;
            case 3: // 拥堵
                return colorRed;
            case 4: // 严重拥堵
                return colorMaroon;
            case 5: // 未收集
                return colorTeal;
            default:
                return colorDark;
        }
    }

    public void refresh() {
        // Only invalidates. Because onDraw reuses an existing buffer, this alone does not redraw
        // the segments.
        invalidate();

    }


    // 全圆角
    public static Bitmap createRoundedBitmap(Bitmap bitmap, int width, int height, int rx, int offset, boolean ignoreOffset) {
        // With ignoreOffset true, the input bitmap is returned unchanged and the other arguments
        // are unused; onDraw always takes this path.
        if (ignoreOffset) {
            return bitmap;
        } else {
            if (bitmap == null)
                return null;

            // The shader matrix scales the source to the target size. For example, a 10×100 source
            // drawn at 20×200 gives a scale of 2 on both axes.
            int sh = bitmap.getHeight();
            float sx = (float) width * 1.0F / (float) bitmap.getWidth();
            Matrix shader_mtr = new Matrix();
            shader_mtr.setScale(sx, (float) height * 1.0F / (float) sh);

            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapShader.setLocalMatrix(shader_mtr);
            paint.setShader(bitmapShader);

            // The rounded rectangle is inset by offset on every side. With offset 2 and a 20×200
            // target, it spans 2–18 by 2–198.
            float rect_ox = (float) offset;
            float rect_oy = rect_ox;
            float rect_ox2 = (float) (width - offset);
            float rect_oy2 = (float) (height - offset);
            RectF rf = new RectF(rect_ox, rect_oy, rect_ox2, rect_oy2);
            float rx2 = (float) rx;
            float ry2 = rx2;
            canvas.drawRoundRect(rf, rx2, ry2, paint);
            // The black border is drawn with a stroke width equal to the inset, and only when
            // offset is positive.
            if (offset > 0) {// 当圆角图的线宽为0时，不绘制边框
                // for border
                Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
                stroke.setColor(Color.BLACK);
                stroke.setStyle(Paint.Style.STROKE);
                stroke.setStrokeWidth((float) offset);
                canvas.drawRoundRect(rf, rx2, ry2, stroke);
            }

            return bmp;
        }
    }

}
