/*
 * Lane bar that clips to a rectangle with rounded bottom corners and can reserve extra width for
 * the outer segments. setLanes stores the groups and the fixedWidthMode flag, then invalidates.
 * onDraw first computes the reserved fixedWidth, then walks the groups from last to first, placing
 * segments right to left and sizing each by its weight against the merge total from
 * LaneGroup.getMergeTotals. On versions from 520, icon-enabled groups get no color fill; below 530
 * they may get a nine-patch highlight picked by getHighlightDrawableRes instead.
 */
package com.autonavi.autofloat.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.autonavi.skin.view.SkinImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutoVersion;
import unnamed.ColorResIds;
import unnamed.DimenIds;
import unnamed.DrawableIds;
import unnamed.LaneGroup;
import unnamed.Logger;
import unnamed.ResourceUtils;

public class HorizionalLaneBarViewAfv extends SkinImageView {
    public static final int colorPrimary = ResourceUtils.getColor2(ColorResIds.auto_ui_46c772_cd);
    public static final int colorSecondary = ResourceUtils.getColor2(ColorResIds.auto_ui_fea433_cd);
    public List<LaneGroup> laneItems = new ArrayList<LaneGroup>();
    public Paint paint;
    /**
     * Set by setLanes; it turns on width reservation for merge totals 3 to 6 and removes the
     * centering offset when the total is 6 or less.
     */
    public boolean fixedWidthMode;

    public HorizionalLaneBarViewAfv(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HorizionalLaneBarViewAfv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizionalLaneBarViewAfv(Context context) {
        super(context);
    }

    public void setLanes(List<LaneGroup> laneItems, int currentLaneCount, boolean fixedWidthMode) {
        this.fixedWidthMode = fixedWidthMode;
        this.laneItems.clear();
        if (laneItems != null) {
            this.laneItems.addAll(laneItems);
        }
        invalidate();
    }

    public final int colorForStatus(int status) {
        switch (status) {
            case 1:
                return colorPrimary;
            case 2:
                return colorSecondary;
        }
        return 0;
    }

    public final Paint applyPaintColor(int color) {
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
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();

        int radius = getResources().getDimensionPixelSize(DimenIds.auto_dimen2_12);
        // Radii run top-left, top-right, bottom-right, bottom-left, with an x and a y value for
        // each corner: the top corners stay square and the bottom two are rounded.
        float[] radii = {0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius};
        Path mPath = new Path();
        RectF mRectF = new RectF(0, 0, measuredWidth, measuredHeight);
        mPath.addRoundRect(mRectF, radii, Path.Direction.CW);
        //设置画布剪切区域
        canvas.clipPath(mPath);
        if (laneItems != null && laneItems.size() >= 0) {

            int width = measuredWidth;
            int height = measuredHeight;

            int laneCount = laneItems.size();
            float fixedWidth = 0.0f;
            int mergeTotals = LaneGroup.getMergeTotals(laneItems);
            if (mergeTotals == 0) {
                String errorMsg = "onDraw ocuur a RuntimeException ! ";
                Logger.log("HorizionalLaneBarViewAfv", errorMsg, new RuntimeException("TollMergeNode.getMergeTotals equals ZERO!!!! "));
                return;
            }
            LaneGroup laneGroup0 = laneItems.get(0);
            // Width is reserved from version 600 for more than 6 units, but not when the first
            // group shows an icon.
            boolean shouldFixedWidth = AutoVersion.isAtLeastVersion(600) && LaneGroup.getMergeTotals(laneItems) > 6 && !laneGroup0.iconEnabled;
            if (shouldFixedWidth) {
                // One unit's width plus a fifth: width 800 with merge total 8 gives 120. The check
                // below keeps this only for totals 7 and 8.
                fixedWidth = width * 1.0f / mergeTotals * 1.0f * 1.2f;
                if (LaneGroup.getMergeTotals(laneItems) > 8) {
                    fixedWidth = 0;
                }
                Logger.log("HorizionalLaneBarViewAfv", "shouldFixedWidth and ratioPercent:{?}, fixedWidth:{?}", 120.0f, fixedWidth);
            } else if (fixedWidthMode && LaneGroup.getMergeTotals(laneItems) <= 6 && LaneGroup.getMergeTotals(laneItems) > 2) {
                // The reserve shrinks as the total grows: total 3 gives 200 percent of a unit, 4
                // gives 150 and 6 gives 50, so width 600 with total 4 reserves 600 / 4 * 1.5 =
                // 225.
                float speady = (7 - LaneGroup.getMergeTotals(laneItems)) * 50.0f;
                fixedWidth = width * 1.0f / mergeTotals * 1.0f * (speady * 1.0f / 100);
                Logger.log("HorizionalLaneBarViewAfv", "getMergeTotals lt 7 and ratioPercent:{?}, fixedWidth:{?}", (speady) * 1.0f, fixedWidth);
            }
            // The remaining width is shared by weight: 800 wide with 120 reserved over a total of
            // 8 gives 85 pixels per unit.
            float widthPerLane = 1.0f * ((width - fixedWidth) * 1.0f / mergeTotals);

            int rightOffset = 0;
            for (int i = laneCount - 1; i >= 0; i--) {
                LaneGroup laneGroup = laneItems.get(i);
                laneGroup.getWeight();
                if (LaneGroup.getMergeTotals(laneItems) > 6) {
                    float laneLength = Math.round(laneGroup.getWeight() * widthPerLane);
                    int right = width - rightOffset;
                    // Every segment moves left by half the reserve. When reserving, the rightmost
                    // keeps its unshifted right edge and the leftmost starts at 0, so the two end
                    // segments take up the reserve.
                    int left = (int) (right - laneLength - fixedWidth / 2);
                    int realRight = right - (int) (fixedWidth / 2);

                    if (shouldFixedWidth) {
                        if (0 == i) {
                            Logger.log("HorizionalLaneBarViewAfv", "shouldFixedWidth idx==0 so tmcLeft set 0");
                            left = 0;
                        }
                        if ((laneCount - 1) == i) {
                            realRight = right;
                        }
                    }

                    // On versions from 520 an icon-enabled group gets no color fill; it gets a
                    // nine-patch highlight over its bounds only below 530 and only when
                    // recommended.
                    if (AutoVersion.isAtLeast520() && laneGroup.iconEnabled) {
                        if (!AutoVersion.isAtLeast530()) {
                            if (laneGroup.recommended) {
                                // A style with no drawable gives -1, and then nothing is drawn.
                                int resId = getHighlightDrawableRes(laneGroup.recommendStyle);
                                if (resId != -1) {
                                    NinePatch np = null;
                                    Bitmap bmp = BitmapFactory.decodeResource(
                                            getContext().getResources(), resId);
                                    byte[] ninePatch = bmp.getNinePatchChunk();
                                    np = new NinePatch(bmp, ninePatch, null);
                                    np.draw(canvas, new Rect(left, 0, realRight, height));
                                }
                            }
                        }
                    } else {
                        canvas.drawRect(left, 0, realRight, height,
                                applyPaintColor(colorForStatus(laneGroup.main ? 1 : 2)));
                    }
                    Logger.log("HorizionalLaneBarViewAfv", " 绘制路况 letf :{?} right:{?} status:{?}", left, realRight, laneGroup.main);
                    rightOffset += laneLength;
                } else {
                    int screenWidthSize = measuredWidth;
                    int horizionalLaneBarViewMaxWidth = (int) (LaneGroup.getMergeTotals(laneItems) * screenWidthSize / 7.0f);

                    // fixedWidthMode drops the centering offset and leaves only the fixedWidth/2
                    // shift; otherwise width 700 with total 4 gives a 400-pixel maximum and
                    // startPos 150.
                    int startPos = fixedWidthMode ? 0 : (int) ((screenWidthSize - horizionalLaneBarViewMaxWidth) / 2.0f);

                    mergeTotals = LaneGroup.getMergeTotals(laneItems);
                    if (mergeTotals == 0) {
                        String errorMsg = "onDraw ocuur a RuntimeException ! ";
                        Logger.log("HorizionalLaneBarViewAfv", errorMsg, new RuntimeException("TollMergeNode.getMergeTotals equals ZERO!!!! "));
                        return;
                    }
                    // widthPerLane here is the full-width value computed above and is not
                    // recomputed from the narrower maximum, so width 700 with total 4 gives 175
                    // pixels per unit.
                    float laneLength = Math.round(laneGroup.getWeight() * widthPerLane);
                    int right = width - rightOffset;
                    int left = (int) (right - laneLength);

                    // Both edges move left by half the reserve plus startPos: with width 600,
                    // total 4, fixedWidthMode and weight 1, the rightmost segment runs from 600 -
                    // 94 - 112 = 394 to 488.
                    int l__ = left - (int) (fixedWidth / 2) - startPos;
                    int r__ = right - (int) (fixedWidth / 2) - startPos;

                    // On versions from 520, icon-enabled groups skip the color fill and the
                    // right-edge fill; below 530 they get the highlight whether or not they are
                    // recommended.
                    if (AutoVersion.isAtLeast520() && laneGroup.iconEnabled) {
                        if (!AutoVersion.isAtLeast530()) {
                            int resId = getHighlightDrawableRes(laneGroup.recommendStyle);
                            if (resId != -1) {
                                NinePatch np = null;
                                Bitmap bmp = BitmapFactory.decodeResource(
                                        getContext().getResources(), resId);
                                byte[] ninePatch = bmp.getNinePatchChunk();
                                np = new NinePatch(bmp, ninePatch, null);
                                np.draw(canvas, new Rect(l__, 0, r__, height));
                            }
                        }
                    } else {
                        // The rightmost group also fills from r__ to the view's right edge,
                        // covering the shifted-off space: 488 to 600 in the example above.
                        if (i == (laneCount - 1)) {
                            int laneWidth = measuredWidth;
                            int laneLeft = r__;
                            canvas.drawRect(laneLeft, 0, laneWidth, measuredHeight,
                                    applyPaintColor(colorForStatus(laneGroup.main ? 1 : 2)));
                            Logger.log("HorizionalLaneBarViewAfv", "   left: " + laneLeft + ",right:" + laneWidth);
                        }

                        canvas.drawRect(
                                l__, 0, r__, height,
                                applyPaintColor(colorForStatus(laneGroup.main ? 1 : 2)));
                    }
                    Logger.log("HorizionalLaneBarViewAfv", "   left: " + l__ + ",right:" + r__);

                    if (i == 0) {
                        int max0 = l__;
                        // The left-edge fill from 0 to l__ is skipped for icon-enabled groups on
                        // versions from 520, following the same rule as the segment fill.
                        if (!AutoVersion.isAtLeast520() || !laneGroup.iconEnabled) {
                            canvas.drawRect(0, 0, max0, measuredHeight,
                                    applyPaintColor(colorForStatus(laneGroup.main ? 1 : 2)));
                        }
                        Logger.log("HorizionalLaneBarViewAfv", "   left: 0,right:" + max0);
                    }
                    Logger.log("HorizionalLaneBarViewAfv", " 绘制路况 letf :{?} right:{?} status:{?}", left - (int) (fixedWidth / 2), right - (int) (fixedWidth / 2), laneGroup.main);
                    rightOffset += laneLength;
                }
            }
        }
    }

    /**
     * Styles 0 to 3 each map to one highlight drawable; any other style gives -1, which the
     * callers treat as no highlight.
     */
    public final int getHighlightDrawableRes(int type) {
        switch (type) {
            case 0:
                return DrawableIds.global_image_float_highlight_left;
            case 1:
                return DrawableIds.global_image_float_highlight_both;
            case 2:
                return DrawableIds.global_image_float_highlight_right;
            case 3:
                return DrawableIds.global_image_highlight_none;
            default:
                return -1;

        }
    }
}
