/*
 * SeekBar that delegates tinting of its drawables and drawing of tick marks to an
 * AppCompatSeekBarHelper, forwarding state changes and draws to it after the platform handling.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A SeekBar which tints its drawable. */
public class TintSeekBar extends SeekBar {
  public final AppCompatSeekBarHelper tintHelper;

  public TintSeekBar(Context context, AttributeSet attrs) {
    this(context, attrs, StyleAttrs.seekBarStyle);
  }

  public TintSeekBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TintHelper.checkAppCompatTheme(this, getContext());

    tintHelper = new AppCompatSeekBarHelper(this);
    // Attributes are read once the helper exists, using the same default style that was passed to
    // the superclass.
    tintHelper.loadFromAttributes(attrs, defStyle);
  }

  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();
    tintHelper.drawableStateChanged();
  }

  @Override
  public void jumpDrawablesToCurrentState() {
    super.jumpDrawablesToCurrentState();
    tintHelper.jumpToCurrentState();
  }

  @Override
  public synchronized void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Tick marks are drawn after the bar, so they appear on top of it.
    tintHelper.drawTickMarks(canvas);
  }
}
