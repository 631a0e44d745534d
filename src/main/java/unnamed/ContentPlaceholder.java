/*
 * Stands in for another view of the same ConstraintLayout, picked by contentId, and takes that
 * view's laid-out size while the real view stays gone. setContentId hides the new target and gives
 * back any view it held. bindContent then finds the target, flags its layout params as placeholder
 * content and shows both views. applyConstraints needs that bound content and copies its widget's
 * width and height into this view's widget. In the layout editor, onDraw paints a grey box with a
 * centred question mark.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class ContentPlaceholder extends View {
    public View content;
    public int contentId;
    public int emptyVisibility;

    public ContentPlaceholder(Context context) {
        super(context);
    }

    public ContentPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns at once until bindContent has found the content. The content widget is made visible
     * (0) only while its size is read and is set gone (8) again at the end, so it still takes no
     * space of its own.
     */
    public void applyConstraints(ConstraintLayout constraintLayout) {
        if (this.content == null) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) this.content.getLayoutParams();
        layoutParams2.widget.setVisibility(0);
        // Only a size that is not FIXED is copied, so a fixed width or height set on the
        // placeholder itself wins over the content's size.
        if (layoutParams.widget.getHorizontalDimensionBehaviour() != ConstraintWidget.DimensionBehaviour.FIXED) {
            layoutParams.widget.setWidth(layoutParams2.widget.getWidth());
        }
        if (layoutParams.widget.getVerticalDimensionBehaviour() != ConstraintWidget.DimensionBehaviour.FIXED) {
            layoutParams.widget.setHeight(layoutParams2.widget.getHeight());
        }
        layoutParams2.widget.setVisibility(8);
    }

    public void bindContent(ConstraintLayout constraintLayout) {
        // With no content id set, outside the editor, this view takes emptyVisibility. The lookup
        // below still runs with -1.
        if (this.contentId == -1 && !isInEditMode()) {
            setVisibility(this.emptyVisibility);
        }
        View viewById = constraintLayout.findViewById(this.contentId);
        this.content = viewById;
        if (viewById != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewById.getLayoutParams();
            // The isInPlaceholder flag on the content's layout params marks it as shown through
            // this placeholder; setContentId clears it when the content is swapped.
            layoutParams.isInPlaceholder = true;
            this.content.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
        }
    }

    public View getContent() {
        return this.content;
    }

    public int getEmptyVisibility() {
        return this.emptyVisibility;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            canvas.drawRGB(223, 223, 223);
            Paint paint = new Paint();
            paint.setARGB(255, 210, 210, 210);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, 0));
            Rect rect = new Rect();
            canvas.getClipBounds(rect);
            // The text size equals the clip height so the glyph fills the box. The same rect is
            // then reused to hold the glyph bounds.
            paint.setTextSize(rect.height());
            int height = rect.height();
            int width = rect.width();
            paint.setTextAlign(Paint.Align.LEFT);
            paint.getTextBounds("?", 0, 1, rect);
            // Centres the glyph box. With a width of 100 and glyph bounds of width 20 and left 2,
            // x = 50 - 10 - 2 = 38; y is worked out the same way from the height and the bottom
            // edge.
            canvas.drawText("?", ((width / 2.0f) - (rect.width() / 2.0f)) - rect.left, ((height / 2.0f) + (rect.height() / 2.0f)) - rect.bottom, paint);
        }
    }

    public void setContentId(int id) {
        if (this.contentId == id) {
            return;
        }
        // The view held so far is made visible again and loses its placeholder flag before the id
        // changes.
        View view = this.content;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            ((ConstraintLayout.LayoutParams) this.content.getLayoutParams()).isInPlaceholder = false;
            this.content = null;
        }
        this.contentId = id;
        if (id != -1) {
            // Looks the new id up in the parent and sets that view gone, so only this placeholder
            // takes space for it.
            View viewById = ((View) getParent()).findViewById(id);
            if (viewById != null) {
                viewById.setVisibility(View.GONE);
            }
        }
    }

    public void setEmptyVisibility(int visibility) {
        this.emptyVisibility = visibility;
    }
}
