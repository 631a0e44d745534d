/*
 * Draws a horizontal bar of colored segments, one per LaneGroup, in the primary color when a
 * group's main flag is set and the secondary color otherwise. setLanes copies the groups and
 * invalidates the view. onDraw walks the groups from last to first, laying segments right to left
 * and sizing each by its weight against the merge total from LaneGroup.getMergeTotals. Above a
 * merge total of 6 the segments span the full view width. Otherwise they fit a width of total/7 of
 * the view, shifted left by a centering offset, and the outermost colors are stretched to the view
 * edges.
 */
package com.autonavi.autofloat.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.autonavi.skin.view.SkinImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorResIds;
import unnamed.LaneGroup;
import unnamed.Logger;
import unnamed.ResourceUtils;

public class HorizionalLaneBarView extends SkinImageView {
    public static final int colorPrimary = ResourceUtils.getColor2(ColorResIds.auto_color_b346c772);
    public static final int colorSecondary = ResourceUtils.getColor2(ColorResIds.auto_color_b3fea433);
    public List<LaneGroup> laneItems = new ArrayList<LaneGroup>();
    public Paint paint;

    public HorizionalLaneBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HorizionalLaneBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizionalLaneBarView(Context context) {
        super(context);
    }

    /**
     * Copies the given list, so later changes by the caller do not alter what is drawn; null
     * leaves the view with no segments.
     */
    public void setLanes(List<LaneGroup> laneItems, int currentLaneCount) {
        this.laneItems.clear();
        if (laneItems != null) {
            this.laneItems.addAll(laneItems);
        }
        invalidate();
    }

    /**
     * Status 1 and 2 map to the two colors; any other status gives 0, which as an ARGB color is
     * fully transparent.
     */
    public final int colorForStatus(int status) {
        switch (status) {
            case 1:
                return colorPrimary;
            case 2:
                return colorSecondary;
        }
        return 0;
    }

    /**
     * One Paint is created on first use and recolored on every call, so each draw must fetch it
     * right before use.
     */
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
        if (laneItems != null && laneItems.size() >= 0) {

            int width = measuredWidth;
            int height = measuredHeight;

            int laneCount = laneItems.size();
            float ratioPercent = 1.0f;
            int mergeTotals = LaneGroup.getMergeTotals(laneItems);
            // Returning here avoids dividing by zero when the per-unit width is computed.
            if (mergeTotals == 0) {
                String errorMsg = "onDraw ocuur a RuntimeException ! ";
                Logger.log("HorizionalLaneBarView", errorMsg, new RuntimeException("TollMergeNode.getMergeTotals equals ZERO!!!! "));
                return;
            }
            // Pixels per unit of weight: width 700 with a merge total of 7 gives 100, so a group
            // of weight 2 spans 200 pixels.
            float widthPerLane = width * 1.0f / mergeTotals * ratioPercent;

            int rightOffset = 0;
            for (int i = laneCount - 1; i >= 0; i--) {
                LaneGroup laneGroup = laneItems.get(i);
                laneGroup.getWeight();
                if (LaneGroup.getMergeTotals(laneItems) > 6) {
                    // Math.round keeps each length whole, so adding it to the int rightOffset
                    // loses nothing to truncation.
                    float laneLength = Math.round(laneGroup.getWeight() * widthPerLane);
                    int right = width - rightOffset;
                    int left = (int) (right - laneLength);

                    canvas.drawRect(left, 0, right, height,
                            applyPaintColor(colorForStatus(laneGroup.main ? 1 : 2)));
                    Logger.log("HorizionalLaneBarView", " 绘制路况 letf :{?} right:{?} status:{?}", left, right, laneGroup.main);
                    rightOffset += laneLength;
                } else {
                    int screenWidthSize = measuredWidth;
                    // Narrower layout: width 700 and merge total 4 give a 400-pixel bar, startPos
                    // (700 - 400) / 2 = 150, and 100 pixels per unit.
                    int horizionalLaneBarViewMaxWidth = (int) (LaneGroup.getMergeTotals(laneItems) * screenWidthSize / 7.0f);

                    int startPos = (int) ((screenWidthSize - horizionalLaneBarViewMaxWidth) / 2.0f);

                    mergeTotals = LaneGroup.getMergeTotals(laneItems);
                    if (mergeTotals == 0) {
                        String errorMsg = "onDraw ocuur a RuntimeException ! ";
                        Logger.log("HorizionalLaneBarView", errorMsg, new RuntimeException("TollMergeNode.getMergeTotals equals ZERO!!!! "));
                        return;
                    }
                    widthPerLane = horizionalLaneBarViewMaxWidth * 1.0f / mergeTotals * ratioPercent;

                    float laneLength = Math.round(laneGroup.getWeight() * widthPerLane);
                    int right = width - rightOffset;
                    int left = (int) (right - laneLength);
                    // For the rightmost group, fills from its startPos-shifted right edge to the
                    // view's right edge: 550 to 700 with the numbers above.
                    if (i == (laneCount - 1)) {
                        int laneWidth = measuredWidth;
                        int laneLeft = right - startPos;
                        canvas.drawRect(laneLeft, 0, laneWidth, measuredHeight,
                                applyPaintColor(colorForStatus(laneGroup.main ? 1 : 2)));
                        Logger.log("HorizionalLaneBarView", "   left: " + laneLeft + ",right:" + laneWidth);
                    }
                    // Shifts the segment left by startPos, so a group of weight 1 with right edge
                    // 700 is drawn from 450 to 550.
                    int l__ = (int) left - startPos;
                    int r__ = right - startPos;
                    canvas.drawRect(
                            l__, 0, r__, height,
                            applyPaintColor(colorForStatus(laneGroup.main ? 1 : 2)));
                    Logger.log("HorizionalLaneBarView", "   left: " + l__ + ",right:" + r__);

                    // For the leftmost group, fills from 0 to its left edge so the bar reaches the
                    // view's left side.
                    if (i == 0) {
                        int max0 = l__;
                        canvas.drawRect(0, 0, max0, measuredHeight,
                                applyPaintColor(colorForStatus(laneGroup.main ? 1 : 2)));
                        Logger.log("HorizionalLaneBarView", "   left: 0,right:" + max0);
                    }
                    Logger.log("HorizionalLaneBarView", " 绘制路况 letf :{?} right:{?} status:{?}", left, right, laneGroup.main);
                    rightOffset += laneLength;
                }
            }
        }
    }
}
