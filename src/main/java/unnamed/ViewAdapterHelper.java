/*
 * Binds a view's parsed skin attributes to a two-state background. onViewReady stores the view and
 * configures a ViewBackgroundHelper from settings. onVisibilityChanged reapplies the background
 * and notifies the listener when the state changes or markDirty was called. setSize replaces slot
 * A and marks dirty so the next call reapplies.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewAdapterHelper<T extends View> implements AdapterProvider.AdapterCallback {
    public SlotHolder settings;
    public Context context;
    public boolean currentState = false;

    public ViewBackgroundHelper helper;
    public T view;
    public boolean dirty;

    /**
     * 对外状态控制监听同步
     */
    public StateChangeListener listener;


    public ViewAdapterHelper(View view, AttributeSet attrs) {
        this.context = view.getContext();
        this.settings = AutoSkinAttrParser.parseAutoSkinAttrs(context, attrs);
    }

    public void onViewBound(View view) {

    }

    /**
     * 绑定视图时收到通知
     *
     * @param v 当前视图
     */
    @Override
    public final void onViewReady(View v) {
        view = (T) v;
        if (helper == null) {
            helper = new ViewBackgroundHelper();
        }
        helper.setThemeConfig(context, settings);
        onViewBound(v);
    }

    /**
     * 当前状态切换，需要通知到外部做业务处理
     *
     * @param state 当前状态
     */
    public void notifyListener(boolean state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }

    }

    /**
     * 配置项不为空时，为当前View创建皮肤刷新任务
     *
     * @param v view
     */
    public void attachView(View v) {
        // An empty settings object creates no refresh task; otherwise SkinManager builds one
        // starting at v.
        if (settings.isEmpty()) {
            //no need gen task
        } else {
            SkinManager.getInstance().createRefreshTaskRecursive(v, SkinManager.getInstance().isSkinListenerSet(), false);
        }
    }

    /**
     * 是否需要刷新外观：已标记为脏或状态发生变化
     */
    public final boolean shouldUpdate(boolean state) {
        if (dirty) {
            return true;//临时配置策略，强制更新
        }
        if (currentState != state) {
            return true;//状态更新策略
        }
        return false;
    }
    public final void markDirty() {
        dirty = true;//发生配置属性变化，直接标记脏数据
    }

    /**
     * 按状态更新当前View的外观
     *
     * @param state 当前状态
     */
    @Override
    public final void onVisibilityChanged(boolean state) {
        // Example: with last state false and not dirty, a call with false is skipped and a call
        // with true applies; after markDirty, even false applies again.
        if (!shouldUpdate(state)) {
            return;
        }
        // State and dirty flag are updated before applying. They stay updated even if no helper
        // exists yet (before onViewReady or setSize), in which case only the listener is told.
        currentState = state;
        dirty = false;
        if (helper != null) {
            helper.applyBackground(view, state);
        } else {
            //can't find helper
        }
        notifyListener(state);
    }

    /**
     * 直接设置此view的尺寸
     */
    public void setSize(int width, int height) {
        AdItem selectSlot = new AdItem();
        // width and height are stored as the slot's skin and night resource ids, and the new slot
        // replaces slot A in settings.
        selectSlot.setSkinResId(width);
        selectSlot.setNightResId(height);
        settings.setSlotA(selectSlot);
        if (helper == null) {
            helper = new ViewBackgroundHelper();
        }
        helper.setThemeConfig(context, settings);
        markDirty();//需要更新状态
    }

}
