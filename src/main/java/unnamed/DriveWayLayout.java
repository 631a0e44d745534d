/*
 * Lays out a centered row for arrow cells. init fills in default arrow sizes from dimension
 * resources, prepares the shared per-arrow layout params with side and vertical margins, and adds
 * the lazily created container to this view at wrap-content size.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class DriveWayLayout extends BaseDriveWayLayout {
    public LinearLayout mDriveWayContainer;

    public DriveWayLayout(Context context, int arrowWidth, int arrowHeight, int arrowKeyNum) {
        super(context, arrowWidth, arrowHeight, arrowKeyNum);
    }

    @Override
    public void init(Context context, int arrowKeyNum) {
        // A width or height of 0 from the constructor means the dimension resource default is used
        // instead.
        if (arrowWidth == 0) {
            arrowWidth = (int) context.getResources().getDimension(DimenIds.auto_dimen2_44);
        }
        if (arrowHeight == 0) {
            arrowHeight = (int) context.getResources().getDimension(DimenIds.auto_dimen2_58);
        }
        extLayoutParams = new LinearLayout.LayoutParams(arrowWidth, arrowHeight);
        // Half of arrowKeyNum becomes each side margin, truncated: 5 gives 2.5 and then 2 pixels.
        sideMargin = (int) (arrowKeyNum / 2.0f);
        extLayoutParams.leftMargin = sideMargin;
        extLayoutParams.rightMargin = sideMargin;
        verticalMargin = context.getResources().getDimensionPixelSize(DimenIds.auto_dimen2_3);
        extLayoutParams.bottomMargin = verticalMargin;
        extLayoutParams.topMargin = verticalMargin;
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.gravity = Gravity.CENTER;
        addView(getDriveWayContainer(), ll);
    }

    @Override
    public LinearLayout getDriveWayContainer() {
        if (mDriveWayContainer != null) {
            return mDriveWayContainer;
        }
        mDriveWayContainer = new LinearLayout(getContext());
        int padding = getContext().getResources().getDimensionPixelSize(DimenIds.auto_dimen2_2);
        mDriveWayContainer.setPadding(padding, 0, padding, 0);
        return mDriveWayContainer;
    }
}
