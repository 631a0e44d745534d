/*
 * Draws a blurred, rounded-corner shadow outside a view's edges, offset by the params. The
 * instance gates drawing on its two flags and supplies fixed colour and blur values. The static
 * draw builds the rounded path, clips so that only the ring between an enlarged rectangle and that
 * path stays paintable, then paints the blurred path. The rectangle, path and paint are static and
 * reused by every helper and call.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class ShadowHelper {
    /**
     * buildShadowPath writes shadowRect and shadowPath, and drawShadow reuses shadowRect
     * afterwards, so each draw must finish before another starts.
     */
    public static RectF shadowRect = new RectF();
    public static Path shadowPath = new Path();
    public static Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A skin view's own shadow: drawn only after setShowShadow(true) and while its visibility is
     * VISIBLE, as a soft dark edge around the view.
     */
    public View view;
    public boolean showShadow;
    public int shadowVisibility = View.VISIBLE;

    public ShadowHelper(View view, AttributeSet attrs) {
        this.view = view;
    }

    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        view.invalidate();
    }

    public void setShadowVisibility(int visibility) {
        this.shadowVisibility = visibility;
        view.invalidate();
    }

    public void drawShadow(Canvas canvas, View view) {
        if (showShadow && shadowVisibility == View.VISIBLE) {
            // The kind 0x40000000 becomes the paint colour, and scale 8 gives blur radius 8 and an
            // outer margin of 1.3 × 8 = 10.4.
            drawShadow(canvas, view, RecyclableParams.obtain().setKind(0x40000000).setScale(8f));
        }
    }

    public static void drawShadow(Canvas canvas, View view, RecyclableParams recyclableParams) {
        if (canvas == null) {
            return;
        }

        if (view == null) {
            return;
        }

        if (recyclableParams == null) {
            return;
        }

        // Precondition: the view's parent must be a View, or the cast throws.
        View contentView = (View) view.getParent();

        // Switches the parent to a software layer and returns without drawing, so the shadow
        // appears only from a later draw.
        if (contentView.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
            contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            return;
        }

        // The save count lets each exit restore exactly the clip and translate state set below.
        final int sc = canvas.save();

        final int wHeight = view.getHeight();
        final int wWidth = view.getWidth();

        final float sSize = 1.3f * recyclableParams.scale;

        final int dx = recyclableParams.rowIndex;
        final int dy = recyclableParams.columnIndex;

        buildShadowPath(wWidth, wHeight, recyclableParams);
        try {
            // REPLACE makes the rounded path the whole clip, dropping the caller's clip. When the
            // canvas throws, the state is restored and the params recycled before returning.
            canvas.clipPath(shadowPath, Region.Op.REPLACE);
        } catch (Exception e) {
            Log.e("shadow", "不支持clipPath");
            e.printStackTrace();
            canvas.restoreToCount(sc);
            recyclableParams.recycle();
            return;
        }

        shadowRect.left = dx - sSize;
        shadowRect.top = dy - sSize;
        shadowRect.right = wWidth + dx + sSize;
        shadowRect.bottom = wHeight + dy + sSize;

        // REVERSE_DIFFERENCE keeps the enlarged rect minus the path, so only the ring outside the
        // view's shape can be painted. For example, a 100×40 view with zero offset and scale 8 can
        // be painted from -10.4,-10.4 to 110.4,50.4, with its own shape cut out.
        canvas.clipRect(shadowRect, Region.Op.REVERSE_DIFFERENCE);

        // The translate comes after clipping, so the blurred path moves by the offset while the
        // cut-out stays over the view.
        canvas.translate(dx, dy);

        shadowPaint.setColor(recyclableParams.kind);
        // A new filter is made on every draw, using the scale as the blur radius.
        shadowPaint.setMaskFilter(new BlurMaskFilter(recyclableParams.scale,
                BlurMaskFilter.Blur.NORMAL));
        canvas.drawPath(shadowPath, shadowPaint);

        canvas.restoreToCount(sc);
        // The params are recycled here, so callers must not use them after this call.
        recyclableParams.recycle();

    }

    public static void resetPath() {
        shadowPath.reset();
    }

    /**
     * The params' width, height, depth and count are read as the top-left, top-right, bottom-right
     * and bottom-left corner radii.
     */
    public static void buildShadowPath(final int width,
                                       final int height,
                                       RecyclableParams recyclableParams) {
        float topLeft = recyclableParams.width;
        float topRight = recyclableParams.height;
        float bottomRight = recyclableParams.depth;
        float bottomLeft = recyclableParams.count;

        // check size
        if (topLeft + topRight > width) {
            float cs = width / (topLeft + topRight);
            topLeft *= cs;
            topRight *= cs;
            bottomRight *= cs;
            bottomLeft *= cs;
        }
        if (topRight + bottomRight > height) {
            float cs = height / (topRight + bottomRight);
            topLeft *= cs;
            topRight *= cs;
            bottomRight *= cs;
            bottomLeft *= cs;
        }
        if (bottomRight + bottomLeft > width) {
            float cs = width / (bottomRight + bottomLeft);
            topLeft *= cs;
            topRight *= cs;
            bottomRight *= cs;
            bottomLeft *= cs;
        }
        if (topLeft + bottomLeft > height) {
            float cs = height / (topLeft + bottomLeft);
            topLeft *= cs;
            topRight *= cs;
            bottomRight *= cs;
            bottomLeft *= cs;
        }

        // build path
        shadowPath.reset();

        shadowRect.left = 0;
        shadowRect.top = 0;
        shadowRect.right = topLeft * 2;
        shadowRect.bottom = topLeft * 2;
        // Each arcTo adds a quarter circle inside its corner's 2r square, clockwise from the
        // top-left. With forceMoveTo false, each arc joins the previous end with a straight edge,
        // and close adds the left edge.
        shadowPath.arcTo(shadowRect, 180, 90, false);

        shadowRect.left = width - topRight * 2;
        shadowRect.top = 0;
        shadowRect.right = width;
        shadowRect.bottom = topRight * 2;
        shadowPath.arcTo(shadowRect, -90, 90, false);

        shadowRect.left = width - bottomRight * 2;
        shadowRect.top = height - bottomRight * 2;
        shadowRect.right = width;
        shadowRect.bottom = height;
        shadowPath.arcTo(shadowRect, 0, 90, false);

        shadowRect.left = 0;
        shadowRect.top = height - bottomLeft * 2;
        shadowRect.right = bottomLeft * 2;
        shadowRect.bottom = height;
        shadowPath.arcTo(shadowRect, 90, 90, false);

        shadowPath.close();
    }

}
