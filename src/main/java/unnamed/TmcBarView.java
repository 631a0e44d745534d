/*
 * Draws a horizontal traffic bar whose coloured segments run from the right edge leftwards, greys
 * out everything left of the cursor position, and then moves cursorView to that position. Callers
 * set the items, maxValue and cursor position and width, then call refresh(), because none of
 * those setters redraws. onDraw scales each item's length to pixels and picks a colour from its
 * status, the night-mode flag and the network state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.autonavi.amapauto.widget.jni.LightBarItem;
import com.autonavi.skin.view.SkinImageView;

import java.util.ArrayList;
import java.util.List;

public class TmcBarView extends SkinImageView {
    /**
     * A single Paint reused for every rectangle; it is created on first use, and after that only
     * its colour changes.
     */
    public Paint paint;
    public float cursorPos;
    public int cursorWidth;
    public List<LightBarItem> items;
    public int maxValue;
    public boolean nightMode;
    public View cursorView;
    public int cursorOffset;
    /**
     * Resolved once, when the class loads. The red, purple and dark-green pairs use the same
     * resource for day and night, so night mode does not change those statuses.
     */
    public static final int COLOR_GREY_LIGHT = ResourceUtils.getColor2(ColorResIds.auto_color_929da5);
    public static final int COLOR_GREY_DARK = ResourceUtils.getColor2(ColorResIds.auto_color_2d2b2b);
    public static final int COLOR_BLUE_LIGHT = ResourceUtils.getColor2(ColorResIds.auto_color_1b7ffb);
    public static final int COLOR_BLUE_DARK = ResourceUtils.getColor2(ColorResIds.auto_color_3284ff);
    public static final int COLOR_DARK_GREEN_LIGHT = ResourceUtils.getColor2(ColorResIds.auto_color_007d5d);
    public static final int COLOR_DARK_GREEN_DARK = ResourceUtils.getColor2(ColorResIds.auto_color_007d5d);
    public static final int COLOR_GREEN_LIGHT = ResourceUtils.getColor2(ColorResIds.auto_color_00a938);
    public static final int COLOR_GREEN_DARK = ResourceUtils.getColor2(ColorResIds.auto_color_32c55e);
    public static final int COLOR_ORANGE_LIGHT = ResourceUtils.getColor2(ColorResIds.auto_color_f79701);
    public static final int COLOR_ORANGE_DARK = ResourceUtils.getColor2(ColorResIds.auto_color_fea433);
    public static final int COLOR_RED_LIGHT = ResourceUtils.getColor2(ColorResIds.auto_color_ee2e20);
    public static final int COLOR_RED_DARK = ResourceUtils.getColor2(ColorResIds.auto_color_ee2e20);
    public static final int COLOR_PURPLE_LIGHT = ResourceUtils.getColor2(ColorResIds.auto_color_8d0747);
    public static final int COLOR_PURPLE_DARK = ResourceUtils.getColor2(ColorResIds.auto_color_8d0747);

    public TmcBarView(Context context) {
        super(context);
        this.items = new ArrayList<>();
    }

    public void refresh() {
        invalidate();
    }

    public TmcBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.items = new ArrayList<>();
    }

    public TmcBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.items = new ArrayList<>();
    }

    /**
     * Takes a colour int already resolved by getColorForStatus, not a resource id; draw with the
     * returned Paint before the next call changes its colour.
     */
    public final Paint getPaintWithColor(int colorId) {
        if (this.paint == null) {
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.FILL);
        }
        this.paint.setColor(colorId);
        return this.paint;
    }

    public int getCursorWidth() {
        return this.cursorWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int letf;
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float slice = (float) width;
        // Pixels available for the items: the width minus half the cursor width (integer
        // division), which leaves that strip free at the left. Width 400 and cursorWidth 20 give
        // 390.
        int i2 = ((int) slice) - this.cursorWidth/2;
        // With no items the method returns before updateCursorMargin, so the cursor view keeps its
        // previous margin.
        if (this.items == null || this.items.size() == 0) {
            return;
        }
        List<LightBarItem> list = this.items;
        if (list != null) {
            int size = list.size();
            int sumint = 0;
            // Pixels per length unit, so maxValue must be positive. With i2 at 390 and maxValue
            // 1000 the factor is 0.39, and an item of length 500 becomes 195 px.
            float f2 = (((float) i2) * 1.0f) / (((float) this.maxValue) * 1.0f);
            // Walks the list backwards, so the last item sits at the right edge and each earlier
            // item lies just to its left; sumint holds the pixels already used from the right.
            for (int i3 = size - 1; i3 >= 0; i3--) {
                LightBarItem lightBarItem = this.items.get(i3);
                int round = Math.round(((float) lightBarItem.length) * f2);
                int status = lightBarItem.status;

                // This specific value is replaced in the field by the view width. With the cursor
                // at the right edge, no segment passes the tests below, and the grey rectangle
                // covers the whole bar.
                if (this.cursorPos == 1193046.0f) {
                    this.cursorPos = (float) width;
                }
                int right = width-sumint;
                sumint += round;
                float left = (float) (right-round);
                // A segment lying wholly left of the cursor matches neither test and is skipped;
                // the grey rectangle drawn after the loop covers that area.
                if (left >= this.cursorPos) {
                    letf = (int) left;
                    // 当前item完全在cursor之后
                    canvas.drawRect(left, 0.0f, (float) right, (float) height, getPaintWithColor(getColorForStatus(lightBarItem.status)));
                    Logger.log("WidgetHorizionalTmcBarView", " 绘制路况 letf :{?} right:{?} mCursorPos:{?} status:{?}", new Object[]{Integer.valueOf(letf), Integer.valueOf(right), Float.valueOf(this.cursorPos), Integer.valueOf(status)});
                } else if (((float) right) > this.cursorPos) {
                    // cursor在当前item的左或中
                    canvas.drawRect(this.cursorPos, 0.0f, (float) right, (float) height, getPaintWithColor(getColorForStatus(lightBarItem.status)));
                    Logger.log("WidgetHorizionalTmcBarView", " 绘制路况 letf :{?} right:{?} mCursorPos:{?} status:{?}", new Object[]{Float.valueOf(this.cursorPos), Integer.valueOf(right), Float.valueOf(this.cursorPos), Integer.valueOf(status)});
                }
            }

            // Painted after the segments, from 0 to the cursor, in the status-10 colour; skipped
            // when the cursor lies past the right edge.
            if (width >= this.cursorPos) {
                canvas.drawRect(0.0f, 0.0f, this.cursorPos, (float) height, getPaintWithColor(getColorForStatus(10)));
                Logger.log("WidgetHorizionalTmcBarView", " 走过的路置灰 left :{?} right:{?}  status:{?}", new Object[]{Integer.valueOf(0), Float.valueOf(this.cursorPos), 10});
            }

            updateCursorMargin(this.cursorOffset, this.cursorWidth);
        }
    }

    public void setCursorPos(float pos) {
        this.cursorPos = pos;
    }

    public void setCursorWidth(int width) {
        this.cursorWidth = width;
    }

    /**
     * Copies the entries into the view's own list, so later changes to bar do not affect drawing;
     * a null bar leaves the list empty, and onDraw then draws nothing.
     */
    public void setItems(List<LightBarItem> bar, int maxValue, int width) {
        this.items.clear();
        if (bar != null) {
            this.items.addAll(bar);
        }
        this.maxValue = maxValue;
    }

    /**
     * Unlike the other setters, this one redraws straight away.
     */
    public void setNightMode(boolean isNight) {
        this.nightMode = isNight;
        refresh();
    }

    public void setTmcViewLength(int length) {
    }

    public final int getColorForStatus(int status) {
        // Status 10 is the travelled part of the road and stays grey even without a network
        // connection.
        if (status == 10) {
            return this.nightMode ? COLOR_GREY_DARK : COLOR_GREY_LIGHT;
        }

        // Checked on every call; without a connection, every status other than 10 is drawn in
        // blue, so the traffic colours are hidden.
        if (AutoNetworkUtil.isNetworkConnected(JniContext.getInstance().getContext())) {
            switch (status) {
                case 0:
                    return this.nightMode ? COLOR_BLUE_DARK : COLOR_BLUE_LIGHT;
                case 1:
                    return this.nightMode ? COLOR_GREEN_DARK : COLOR_GREEN_LIGHT;
                case 2:
                    return this.nightMode ? COLOR_ORANGE_DARK : COLOR_ORANGE_LIGHT;
                case 3:
                    return this.nightMode ? COLOR_RED_DARK : COLOR_RED_LIGHT;
                case 4:
                    return this.nightMode ? COLOR_PURPLE_DARK : COLOR_PURPLE_LIGHT;
                case 5:
                    return this.nightMode ? COLOR_DARK_GREEN_DARK : COLOR_DARK_GREEN_LIGHT;
                default:
                    return this.nightMode ? COLOR_GREY_DARK : COLOR_GREY_LIGHT;
            }
        } else {
            return this.nightMode ? COLOR_BLUE_DARK : COLOR_BLUE_LIGHT;
        }
    }

    /**
     * Sets cursorView's left margin to cursorPos minus the auto_dimen2_12 dimension, keeps its top
     * margin and zeroes the right and bottom margins. cursorView has to be set and use
     * MarginLayoutParams, or this call throws.
     */
    public void updateCursorMargin(int margin, int width) {
        int dimension = (int) this.cursorPos;
        View view = this.cursorView;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int left = (int) (dimension - JniContext.getInstance().getContext().getResources().getDimension(DimenIds.auto_dimen2_12));
        ViewGroup.MarginLayoutParams marginLayoutParams = params;
        marginLayoutParams.setMargins(left, params.topMargin, 0, 0);
        this.cursorView.setLayoutParams(marginLayoutParams);
    }
}
