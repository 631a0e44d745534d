/*
 * Lays out a traffic bar with a position cursor and renders it to a bitmap. initView inflates a
 * version-dependent layout and fixes the bar height, and updateRouteTotalLength stores the route
 * length. createTmcBar then places the cursor and feeds the traffic items to the bar, and
 * getBitmap returns a snapshot only after createTmcBar has succeeded. The bar view's class must
 * match the layout chosen by the same AutoVersion check.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.autonavi.amapauto.widget.jni.LightBarItem;
import com.autonavi.amapauto.widget.views.WidgetTmcBarView;
import com.autonavi.amapauto.widget.views.WidgetTmcBarViewAFV;

import java.util.List;

public class TmcBarContainer extends RelativeLayout {
    public int routeLength;
    public View containerView;
    public View tmcBarView;
    public int measuredWidth = -1;
    public int measuredHeight = -1;
    public ImageView cursorView;
    public float cursorPos;
    public int tmcViewLength;
    /**
     * Set only by createTmcBar; while it is false, getBitmap returns null.
     */
    public boolean hasTmcBar = false;

    public TmcBarContainer(Context context) {
        super(context);
    }

    public void initView(int tmcViewLength) {
        if (AutoVersion.isAtLeast500()) {
            this.containerView = LayoutInflater.from(getContext()).inflate(LayoutIds.widget_tmc_bar_overfiveversion, this);
        } else {
            this.containerView = LayoutInflater.from(getContext()).inflate(LayoutIds.widget_tmc_bar, this);
        }
        this.cursorView = (ImageView) this.containerView.findViewById(ViewIds.navi_tmc_cursor);
        Logger.log("WidgetTmcContainer", "initView tmcViewLength:{?} seq:1", tmcViewLength);
        this.tmcViewLength = tmcViewLength;
        Logger.log("WidgetTmcContainer", "initView tmcViewLength:{?} seq:2", tmcViewLength);
        this.tmcBarView = this.containerView.findViewById(ViewIds.tmc_bar_view);
        ViewGroup.LayoutParams layoutParams = this.tmcBarView.getLayoutParams();
        layoutParams.height = this.tmcViewLength;
        this.tmcBarView.setLayoutParams(layoutParams);
    }

    public void updateRouteTotalLength(int routeLength) {
        this.routeLength = routeLength;
        // Fallback when initView got 0: take the bar's measured height, which is still 0 until the
        // view has been measured.
        if (this.tmcViewLength == 0 && this.tmcBarView != null) {
            this.tmcViewLength = this.tmcBarView.getMeasuredHeight();
            Logger.log("WidgetTmcContainer", "updateRouteTotalLength mTmcViewLength:{?}  seq:3", this.tmcViewLength);
        }
    }

    public Bitmap getBitmap() {
        if (!this.hasTmcBar) {
            return null;
        }
        // Wrap-content params and UNSPECIFIED specs let the content pick its natural size, and
        // layout then places it at that size so the drawing cache has real bounds.
        setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.measuredWidth = this.containerView.getMeasuredWidth();
        this.measuredHeight = this.containerView.getMeasuredHeight();
        layout(0, 0, this.measuredWidth, this.measuredHeight);
        // Destroying the cache first forces a fresh one, so the bitmap shows the latest cursor and
        // items instead of an earlier snapshot.
        destroyDrawingCache();
        setDrawingCacheEnabled(true);
        return getDrawingCache(false);
    }

    public void createTmcBar(List<LightBarItem> tmcLines, int cPos) {
        // Any zero length or missing view leaves hasTmcBar false; the routeLength check also keeps
        // the division below from dividing by zero.
        if (this.routeLength == 0 || this.tmcViewLength == 0 || tmcLines == null || this.tmcBarView == null || this.cursorView == null) {
            this.hasTmcBar = false;
            return;
        }
        double cursorPosition = cPos;
        double routeLength = this.routeLength;
        double tmcViewLength = this.tmcViewLength;
        // Cursor position in pixels along the bar: cPos 5000 on a 20000 route with a 400 px bar
        // gives 100.0.
        this.cursorPos = (float) ((cursorPosition * 1.0d / routeLength) * tmcViewLength);
        // Shifts the cursor image up by a dimension resource and clamps at 0, so a cursor near the
        // start stays at the top edge.
        int cpos = (int) (this.cursorPos - JniContext.getInstance().getContext().getResources().getDimension(DimenIds.auto_dimen2_8));
        if (cpos < 0) {
            cpos = 0;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.cursorView.getLayoutParams();
        layoutParams.setMargins(0, cpos, 0, 0);
        this.cursorView.setLayoutParams(layoutParams);
        this.cursorView.invalidate();
        // The casts rely on initView having inflated the matching layout under the same version
        // check; the bar receives the unshifted cursorPos.
        if (AutoVersion.isAtLeast500()) {
            ((WidgetTmcBarViewAFV) this.tmcBarView).setItems(tmcLines, this.routeLength);
            ((WidgetTmcBarViewAFV) this.tmcBarView).setCursorPos(this.cursorPos);
        } else {
            ((WidgetTmcBarView) this.tmcBarView).setItems(tmcLines, this.routeLength);
            ((WidgetTmcBarView) this.tmcBarView).setCursorPos(this.cursorPos);
        }
        Logger.log("WidgetTmcContainer", " createTmcBar topMargin:{?} seq:4", cpos);
        ViewGroup.LayoutParams layoutParam1 = this.tmcBarView.getLayoutParams();
        layoutParam1.height = this.tmcViewLength;
        this.tmcBarView.setLayoutParams(layoutParam1);
        Logger.log("WidgetTmcContainer", " createTmcBar:{?} seq:4", this.tmcViewLength);
        this.tmcBarView.invalidate();
        this.hasTmcBar = true;
    }
}
