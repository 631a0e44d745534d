/*
 * Draws a vertical traffic bar made of LightBarItem segments. Each segment's height is its length
 * times height/totalLength, and its color comes from its status. The area from cursorPos down to
 * the bottom is then painted grey. setItems and setCursorPos only store state; setNightMode and
 * refresh invalidate the view, and onDraw renders everything from the stored fields. When the
 * network is down, getStatusColor returns blue for every segment except grey ones.
 */
package com.autonavi.amapauto.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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

public class WidgetTmcBarView extends View {
    /**
     * All palette colors are resolved once, when the class loads, and are not re-read after a
     * theme or resource change.
     */
    public static final int colorGrey = ResourceUtils.getColor2(ColorResIds.auto_color_929da5);
    public static final int colorDarkGrey = ResourceUtils.getColor2(ColorResIds.auto_color_2d2b2b);
    /**
     * 畅
     */
    public static final int colorBlue = ResourceUtils.getColor2(ColorResIds.auto_color_1b7ffb);
    public static final int colorBlueNight = ResourceUtils.getColor2(ColorResIds.auto_color_3284ff);
    public static final int colorGreenDark = ResourceUtils.getColor2(ColorResIds.auto_color_007d5d);
    public static final int colorGreenDarkNight = ResourceUtils.getColor2(ColorResIds.auto_color_007d5d);
    public static final int colorGreenLight = ResourceUtils.getColor2(ColorResIds.auto_color_00a938);
    public static final int colorGreenLightNight = ResourceUtils.getColor2(ColorResIds.auto_color_32c55e);
    public static final int colorOrange = ResourceUtils.getColor2(ColorResIds.auto_color_f79701);
    public static final int colorOrangeNight = ResourceUtils.getColor2(ColorResIds.auto_color_fea433);
    public static final int colorRed = ResourceUtils.getColor2(ColorResIds.auto_color_ee2e20);
    public static final int colorRedNight = ResourceUtils.getColor2(ColorResIds.auto_color_ee2e20);
    public static final int colorCrimson = ResourceUtils.getColor2(ColorResIds.auto_color_8d0747);
    public static final int colorCrimsonNight = ResourceUtils.getColor2(ColorResIds.auto_color_8d0747);
    /**
     * Created lazily by obtainPaint and shared by every rectangle drawn in onDraw.
     */
    public Paint paint;
    /**
     * 道路条
     */
    public List<LightBarItem> items = new ArrayList<LightBarItem>();
    /**
     * Divisor of the pixel-per-length ratio in onDraw. It must be nonzero for segment heights to
     * mean anything.
     */
    public int totalLength;


    /**
     * 车标光标的位置，其下方的路段置灰。
     */
    public float cursorPos;

    /**
     * 夜间模式
     */
    public boolean nightMode;

    public WidgetTmcBarView(Context context) {
        super(context);
    }

    public WidgetTmcBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetTmcBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置元素列表
     */
    public void setItems(List<LightBarItem> items, int totalLength) {
        // The elements are copied into this view's own list, so later changes to the caller's list
        // have no effect. No redraw is triggered here; call refresh to show the new items.
        this.items.clear();
        if (items != null)
            this.items.addAll(items);
        this.totalLength = totalLength;
    }

    /**
     * Returns the one shared Paint with its color overwritten, so each result must be used before
     * the next call.
     */
    public final Paint obtainPaint(int color) {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(color);
        return paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();// View,宽；
        int height = getHeight();// View,高

        // With no items, nothing beyond the default background is drawn, and the cursor grey is
        // skipped as well.
        if (null == items || items.size() == 0) { //数据无效
            return;
        }

        int count = items == null ? 0 : items.size();

        // For example, a 300 px tall view with totalLength 1000 gives a ratio of 0.3 px per length
        // unit.
        float ratio = height * 1.0f / (totalLength * 1.0f);

        // 遍历路况列表，从底部向上绘制各路段
        int y = 0;
        // Iterates from the last item to the first, starting at y = 0. The last item therefore
        // sits at the top of the view, and item 0 sits lowest. With ratio 0.3 and items [400
        // status 0, 600 status 3], item 1 fills 0–180 red and item 0 fills 180–300 blue.
        for (int i = count - 1; i >= 0; i--) {
            LightBarItem item = items.get(i);
            // Each height is rounded separately, so the sum can fall short of the view height. For
            // example, height 100, totalLength 3 and three items of length 1 each round to 33,
            // leaving y at 99.
            float newHeight = Math.round(item.length * ratio);
            y += newHeight;

            float top = y - newHeight;
            float bottom = y;
            canvas.drawRect(0, top, width, bottom, obtainPaint(getStatusColor(item.status)));
            Logger.log("WidgetTmcBarView"," 绘制路况 top :{?} bottom:{?} mCursorPos:{?} status:{?}", top,y, cursorPos,item.status);
        }

        // The gap left by rounding sits directly below item 0, so it is filled with item 0's
        // color. In the 99-of-100 example, this covers the final pixel.
        if (y < height) { // 剩余部分，用第一段路况的颜色补齐
            canvas.drawRect(0, y, width, height, obtainPaint(getStatusColor(items.get(0).status)));
            Logger.log("WidgetTmcBarView", " 绘制路况 top :{?} bottom:{?} mCursorPos:{?}", height, y, cursorPos);
        }

        // Everything from cursorPos to the bottom is overdrawn with the status-10 grey. For
        // example, cursorPos 250 in a 300 px view greys 250–300, and a cursorPos at or beyond the
        // height draws nothing.
        if (height > cursorPos) { // 走过的路段置灰
            canvas.drawRect(0, cursorPos, width, height, obtainPaint(getStatusColor(10)));
            Logger.log("WidgetTmcBarView", " 走过的路置灰 top :{?} bottom:{?}  status:{?}", cursorPos, height, 10);
        }

    }

    /**
     * 设置车标光标的位置。
     */
    public void setCursorPos(float cursorPos) {
        // Only stores the value. The grey band moves on the next onDraw, which this method does
        // not request.
        this.cursorPos = cursorPos;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        refresh();
    }

    /**
     * Checks run in a fixed order: status 10 is grey regardless of the network; otherwise an
     * offline network forces blue; otherwise the switch maps the status. Each branch picks the
     * night or day variant.
     */
    public final int getStatusColor(int status) {
        if (status == 10) {
            if (nightMode)
                return colorDarkGrey;
            else
                return colorGrey;
        }
        // While offline, every non-grey segment is blue, so traffic levels are not shown.
        if (!AutoNetworkUtil.isNetworkConnected(JniContext.getInstance().getContext())) {
            if (nightMode)
                return colorBlueNight;
            else
                return colorBlue;
        }
        switch (status) {
            case 0: // 畅通
                if (nightMode)
                    return colorBlueNight;
                else
                    return colorBlue;
            case 1: // 较畅通
                if (nightMode)
                    return colorGreenLightNight;
                else
                    return colorGreenLight;
            case 2: // 缓行
                if (nightMode)
                    return colorOrangeNight;
                else
                    return colorOrange;
            case 3: // 拥堵
                if (nightMode)
                    return colorRedNight;
                else
                    return colorRed;
            case 4: // 严重拥堵
                if (nightMode)
                    return colorCrimsonNight;
                else
                    return colorCrimson;
            case 5: // 未收集
                if (nightMode)
                    return colorGreenDarkNight;
                else
                    return colorGreenDark;
            // Any status outside 0–5 falls back to the same grey as status 10.
            default:
                if (nightMode)
                    return colorDarkGrey;
                else
                    return colorGrey;
        }
    }

    public void refresh() {
        // Only invalidates the view, so any state changes take effect through onDraw.
        invalidate();
    }
}
