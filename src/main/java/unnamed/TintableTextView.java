/*
 * Restyles a bound TextView when the display mode switches, applying text colors and compound
 * drawables built from the helper's settings.
 */
package unnamed;

import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView 的 ViewAdapterHelper，根据不同模式刷新其样式
 */
public class TintableTextView extends ViewAdapterHelper<TextView> {

    public TextColorApplier backgroundTinter;

    public CompoundDrawableHelper textTinter;

    public TintableTextView(View view, AttributeSet attrs) {
        super(view, attrs);
    }

    /**
     * 切换模式回调通知函数
     *
     * @param mode 切换后的模式
     */
    @Override
    public void notifyListener(boolean mode) {
        super.notifyListener(mode);
        // Both helpers stay null until onViewBound runs with settings, so earlier mode changes
        // only reach the parent helper.
        if (backgroundTinter != null) backgroundTinter.applyTextColors(view, mode);
        if (textTinter != null) textTinter.applyCompoundDrawables(view, mode);
    }

    /**
     * View被绑定到界面时回调该函数
     *
     * @param view
     */
    @Override
    public void onViewBound(View view) {
        // Helpers are rebuilt on each bind, replacing earlier ones.
        if (settings == null) return;
        backgroundTinter = new TextColorApplier();
        backgroundTinter.setStyle(context, settings);
        textTinter = new CompoundDrawableHelper();
        textTinter.setConfig(context, settings);
    }


}
