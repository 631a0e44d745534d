/*
 * An invisible, zero-size view whose setters write guide begin, guide end or guide percent into
 * its ConstraintLayout layout params and reapply them so the parent lays out again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class GuidelineView
  extends View
{
  public GuidelineView(Context context)
  {
    super(context);
    // Calls the superclass directly (8 is GONE) because the override below discards every
    // visibility change.
    super.setVisibility(8);
  }
  
  @Override
  public void onMeasure(int paramInt1, int paramInt2)
  {
    setMeasuredDimension(0, 0);
  }
  
  @Override
  public void draw(Canvas paramCanvas) {}
  
  public void setGuidelineBegin(int paramInt)
  {
    // The view must already have ConstraintLayout.LayoutParams; any other type fails the cast.
    ConstraintLayout.LayoutParams localLayoutParams = (ConstraintLayout.LayoutParams)getLayoutParams();
    localLayoutParams.guideBegin = paramInt;
    setLayoutParams(localLayoutParams);
  }
  
  public void setGuidelineEnd(int paramInt)
  {
    ConstraintLayout.LayoutParams localLayoutParams = (ConstraintLayout.LayoutParams)getLayoutParams();
    localLayoutParams.guideEnd = paramInt;
    setLayoutParams(localLayoutParams);
  }
  
  public void setGuidelinePercent(float paramFloat)
  {
    ConstraintLayout.LayoutParams localLayoutParams = (ConstraintLayout.LayoutParams)getLayoutParams();
    localLayoutParams.guidePercent = paramFloat;
    setLayoutParams(localLayoutParams);
  }
  
  /**
   * Left empty so the view stays gone whatever callers request.
   */
  @Override
  public void setVisibility(int paramInt) {}
}
