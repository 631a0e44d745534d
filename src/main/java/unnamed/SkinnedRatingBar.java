/*
 * A RatingBar whose skin helper loads a star bitmap from the style attributes and, when a bitmap
 * exists, widens the bar to fit one bitmap per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public class SkinnedRatingBar extends RatingBar {
   public final RatingBarSkinHelper skinHelper;

   public SkinnedRatingBar(Context context, AttributeSet attrs) {
      this(context, attrs, StyleAttrs.ratingBarStyle);
   }

   public SkinnedRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      TintHelper.checkAppCompatTheme(this, this.getContext());
      this.skinHelper = new RatingBarSkinHelper(this);
      this.skinHelper.loadFromAttributes(attrs, defStyleAttr);
   }

   @Override
   public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      Bitmap bitmap = this.skinHelper.getBitmap();
      if (bitmap != null) {
         // The width request is bitmap width times star count, for example 20 px × 5 = 100 px,
         // resolved against the spec's limit; the height measured by super is kept.
         this.setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * this.getNumStars(), widthMeasureSpec, 0), this.getMeasuredHeight());
      }

   }
}
