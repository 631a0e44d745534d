/*
 * Base for menu popups that show a Menu2 through a list. Subclasses supply anchoring, gravity,
 * offsets, modality and dismissal through the abstract setters, while this class turns list clicks
 * into menu item actions. A click flows from onItemClick through asMenuAdapter, which unwraps a
 * HeaderViewListAdapter, and then into the wrapper's menu via performItemAction. The static
 * helpers size the popup from its rows and check the menu for visible icons.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class BaseMenuPopup implements MenuPresenter, MenuItemListener, AdapterView.OnItemClickListener {

    public Rect bounds;

    /**
     * Returns true at the first item that is both visible and has an icon; an empty menu gives
     * false.
     */
    public static boolean hasVisibleIcon(Menu2 menu) {
        int count = menu.size();
        for (int i = 0; i < count; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置弹出窗口的锚视图。
     * @param anchor 作为弹出窗口锚的 view
     */
    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setDropDownGravity(int gravity);

    public abstract void setModal(boolean modal);

    public abstract void setHorizontalOffset(int x);

    public abstract void setVerticalOffset(int y);

    /**
     * 设置在此弹出窗口被解除时要调用的 listener。
     */
    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setMenu(Menu2 menu);

    @Override
    public void initForMenu(Context context, Menu2 menu) {
        // 没有默认处理
    }

    @Override
    public boolean onSubMenuSelected(Menu2 subMenu, MenuItemImpl item) {
        // 不处理
        return false;
    }

    @Override
    public boolean onMenuItemSelected(Menu2 menu, MenuItemImpl item) {
        // 不处理
        return false;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes the list adapter is a MenuAdapterWrapper, possibly wrapped in a
        // HeaderViewListAdapter; the clicked item is looked up by position on the outer adapter.
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        MenuAdapterWrapper wrapper = asMenuAdapter(adapter);
        // The flag is 0 while isOffsetVisible returns true, which it does unless a subclass
        // overrides it, and 4 otherwise.
        wrapper.menu.performItemAction((MenuItem) adapter.getItem(position), this,
                isOffsetVisible() ? 0 : 4);
    }

    public boolean isOffsetVisible() {
        return true;
    }

    /**
     * Returns the widest row measured with unspecified specs, but stops and returns contentSize as
     * soon as any row reaches it; an empty adapter gives 0. With contentSize 300 and rows of 120,
     * 180 and 310, the result is 300.
     */
    public static int measureContentWidth(ListAdapter adapter, ViewGroup browserMenu,
                                             Context context, int contentSize) {
        int maxWidth = 0;
        View itemView = null;
        int itemWidth = 0;

        final int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A row view is reused only while consecutive rows share a view type; when the type
            // changes it is dropped so getView builds a matching one.
            if (positionType != itemWidth) {
                itemWidth = positionType;
                itemView = null;
            }

            if (browserMenu == null) {
                // 没有父视图时创建一个临时的 FrameLayout 用于测量
                browserMenu = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, browserMenu);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemViewWidth = itemView.getMeasuredWidth();

            if (itemViewWidth >= contentSize) {
                return contentSize;
            } else if (itemViewWidth > maxWidth) {
                maxWidth = itemViewWidth;
            }
        }

        return maxWidth;
    }

    public static MenuAdapterWrapper asMenuAdapter(ListAdapter adapter) {
        if (adapter instanceof HeaderViewListAdapter) {
            return (MenuAdapterWrapper) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return (MenuAdapterWrapper) adapter;
    }
}
