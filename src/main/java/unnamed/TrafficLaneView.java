/*
 * A lane-guidance view that fills in default arrow sizes from dimension resources and holds its
 * lane items in one lazily built container. The constructor passes zero sizes up to the base
 * layout, and the overridden init then replaces any zero arrow width or height with a resource
 * value. init also builds the layout params for lane separators and arrow items and adds the
 * container centered in this layout. On builds where AutoVersion.isAtLeast520() is false, the
 * container also gets horizontal padding and the arrow items get a resource vertical margin.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

public class TrafficLaneView extends BaseDriveWayLayout {
    public LinearLayout driveWayContainer;//车道线容器

    public TrafficLaneView(Context context, int laneWidth, int arrowWidth) {
        super(context, laneWidth, arrowWidth, 0);
    }

    @Override
    public void init(Context context, int laneWidth) {
        // Zero means "use the default": 0 is replaced by the resource size, and a non-zero width
        // from the constructor is kept.
        this.arrowWidth = this.arrowWidth == 0 ? (int) context.getResources().getDimension(DimenIds.auto_dimen2_44) : this.arrowWidth;
        this.arrowHeight = this.arrowHeight == 0 ? (int) context.getResources().getDimension(DimenIds.auto_dimen2_58) : this.arrowHeight;
        // Lane separator params use edgePaddingY as width and arrowHeight minus edgePaddingX
        // as height.
        this.laneLayoutParams = new LinearLayout.LayoutParams(edgePaddingY, arrowHeight - edgePaddingX);
        this.laneLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        this.extLayoutParams = new LinearLayout.LayoutParams(this.arrowWidth, this.arrowHeight);
        // Only older builds read the margin from resources. Otherwise the verticalMargin already
        // held by the base layout is used as it is.
        if (!AutoVersion.isAtLeast520()) {
            this.verticalMargin = context.getResources().getDimensionPixelSize(DimenIds.auto_dimen2_3);
        }
        this.extLayoutParams.topMargin = verticalMargin;
        this.extLayoutParams.bottomMargin = verticalMargin;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // The first call to getDriveWayContainer here creates the container, so it is attached
        // exactly once, during init.
        this.addView(getDriveWayContainer(), params);
    }

    @Override
    public LinearLayout getDriveWayContainer() {
        // Returns the cached instance on later calls, so every caller works with the one container
        // added in init.
        if (driveWayContainer != null) {
            return driveWayContainer;
        }
        driveWayContainer = new LinearLayout(getContext());
        driveWayContainer.setBackgroundResource(DrawableIds.custom_cruise_traffic_lane_rectangle);
        int paddingEdge = getContext().getResources().getDimensionPixelSize(DimenIds.auto_dimen2_2);
        if (!AutoVersion.isAtLeast520()) {
            driveWayContainer.setPadding(paddingEdge, 0, paddingEdge, 0);
        }
        return driveWayContainer;
    }
}
