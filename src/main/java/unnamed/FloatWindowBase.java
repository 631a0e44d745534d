/*
 * Provides a draggable floating window view that subclasses fill with their own layout, views and
 * listeners, and that is positioned through WindowManager layout parameters. The constructor
 * inflates the subclass layout and runs its init hooks, then records the screen size used to clamp
 * drags. onTouchEvent moves the window while a finger slides, saves the final x and y to shared
 * preferences on release or cancel, and treats a short, unmoved press as a click that hides the
 * window and calls FloatWindowManagerNative.backToAuto(). The layout parameters must be supplied
 * through setmWmParams before touch events arrive, and hadAdded gates the on-screen layout update.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;
import com.autonavi.amapauto.widget.jni.LaneInfo;
import com.autonavi.autofloat.FloatWindowManagerNative;

/**
 * @brief 悬浮窗的基类
 */
public abstract class FloatWindowBase<T extends FloatData> extends FrameLayout {
    /**
     * 上下文
     */
    public Context context;

    /**
     * 日志标签
     */
    public final String tag = getClass().getSimpleName();

    /**
     * 是否点击
     */
    public boolean isClick;

    /**
     * 是否已经添加悬浮窗
     */
    public boolean hadAdded;

    /**
     * 按下时间
     */
    public long pressTime;

    /**
     * 抬起时间
     */
    public long upTime;

    /**
     * 存放字段的配置文件
     */
    public SharedPreferences conf;

    /**
     * 窗口参数
     */
    public WindowManager.LayoutParams wmParams;

    /**
     * 窗口管理者
     */
    public WindowManager windowManager;

    /**
     * 屏幕宽度
     */
    public int screenWidth;

    /**
     * 屏幕高度
     */
    public int screenHeight;
    /**
     * View-local x of the ACTION_DOWN point; with downY it is the origin of the 2 dp threshold
     * that a move must exceed before dragging starts.
     */
    public float downX;

    /**
     * Set only once a drag has actually updated the window layout, so a press that never passed
     * the threshold can still count as a click.
     */
    public boolean moved = false;  //浮窗是否有移动
    /**
     * Raw screen coordinates of the previous drag step; each ACTION_MOVE adds only the change
     * since them to the window position, then replaces them.
     */
    public int lastRawX, lastRawY; //移动距离差值计算点
    public float downY;
    /**
     * Cache of the last values read from preferences by the getters below; onTouchEvent does not
     * write these fields.
     */
    public int savedLeft;
    public int savedTop;

    public boolean gpsLocated; //是否定位成功

    /**
     * 显示该界面
     */
    public abstract void onShow();

    /**
     * @param laneInfo 车道线信息
     * @brief 更新详细车道信息
     */
    public abstract void updateLaneInfo(LaneInfo laneInfo);

    /**
     * @param visibility 是否可见
     * @brief 当可视状态改变时回调
     */
    public abstract void onVisibilityChanged(boolean visibility);

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 设置事件监听
     */
    public abstract void initListeners();

    /**
     * @return 获取悬浮窗布局
     */
    public abstract int getFloatLayoutId();

    /**
     * 消失该界面
     */
    public abstract void onHide();

    /**
     * 从悬浮窗口移除
     */
    public abstract void removeFromWindow();

    /**
     * 添加到悬浮窗口
     */
    public abstract void addToWindow();

    public FloatWindowBase(Context context) {
        this(context, null);
    }

    public FloatWindowBase(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Window position is stored in this private preferences file under
        // float_window_location_left and float_window_location_top, written on each touch release.
        this.conf = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);

        // getFloatLayoutId, initViews and initListeners are subclass overrides called during
        // construction, so they run before the subclass's own field initializers and constructor
        // body and must not rely on those fields.
        LayoutInflater.from(context).inflate(getFloatLayoutId(), this);

        initViews();

        initListeners();

        // Screen size is the drag bound used in onTouchEvent and is re-read in
        // onConfigurationChanged.
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public SharedPreferences getConfigSharedPreferences() {
        return conf;
    }

    /**
     * Returns the stored left position, except that when native flag 1008 is on and the stored
     * value is 0 it returns a horizontally centred position; a window saved exactly at the left
     * edge is therefore also centred. Example: screen 1920 px and window width 384 px give (1920 -
     * 384) / 2 = 768. The centred value is not stored, and savedLeft stays 0.
     */
    public int getSavedWindowLeft() {
        if (conf == null) {
            return 0;
        }

        savedLeft = conf.getInt("float_window_location_left", 0);
        try {
            // 检查是否需要配置悬浮窗位置
            if (AndroidAdapterConfiger.nativeGetBooleanValue(1008) && savedLeft == 0) {
                int winWidth;
                // The width used for centring depends on the subclass: DriveTbtInfoWidget uses one
                // dimension, every other subclass another.
                if (this instanceof DriveTbtInfoWidget) {
                    winWidth = getContext().getResources().getDimensionPixelSize(DimenIds.auto_dimen2_384);
                } else {
                    winWidth = getContext().getResources().getDimensionPixelSize(DimenIds.auto_dimen2_268);
                }
                return (DensityUtil.getInstance(getContext()).getScreenWidth() - winWidth) / 2;
            }
        } catch (UnsatisfiedLinkError e) {
            // When the native flag cannot be read, the stored value is returned unchanged.
            Logger.logException(tag, "occur a UnsatisfiedLinkError !", e);
        }
        return savedLeft;
    }

    public int getSavedWindowTop() {
        if (conf == null) {
            return 0;
        }
        // Returns 0 when no top position has been saved yet.
        savedTop = conf.getInt("float_window_location_top", 0);
        return savedTop;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public WindowManager.LayoutParams getWmParams() {
        return wmParams;
    }

    public Context getmContext() {
        return context;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Logger.log(tag, "onConfigurationChanged:{?}", newConfig);
        // Both orientations take the same path: the screen size is re-read so later drags clamp
        // against the new dimensions.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        } else {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
    }

    /**
     * 处理屏幕触控事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // wmParams must have been set through setmWmParams before a move or release arrives, since
        // both branches read its x and y.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                lastRawX = Math.round(event.getRawX());
                lastRawY = Math.round(event.getRawY());
                moved = false;
                isClick = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float curMoveX = event.getX();
                float curMoveY = event.getY();
                // The drag threshold is 2 dp in pixels, e.g. 4 px at a density of 2.0; it is
                // measured from the down point, so once passed every later move drags.
                float offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    2, context.getResources().getDisplayMetrics());
                if ((Math.abs(downX - curMoveX) > offset) || (Math.abs(downY - curMoveY) > offset)) {
                    int newRawX = Math.round(event.getRawX());
                    int newRawY = Math.round(event.getRawY());
                    int diffX = newRawX - lastRawX;
                    int diffY = newRawY - lastRawY;
                    lastRawX = newRawX;
                    lastRawY = newRawY;
                    // 当前位置 + 差值
                    int offsetX = wmParams.x + diffX;
                    int offsetY = wmParams.y + diffY;
                    // 边界值处理
                    if (offsetX < 0) {
                        offsetX = 0;
                    } else if (offsetX > screenWidth - getMeasuredWidth()) {
                        offsetX = screenWidth - getMeasuredWidth();
                    }
                    if (offsetY < 0) {
                        offsetY = 0;
                    } else if (offsetY > screenHeight - getMeasuredHeight()) {
                        offsetY = screenHeight - getMeasuredHeight();
                    }
                    // The clamping above keeps the whole window on screen: with screen width 1080,
                    // measured width 300 and wmParams.x 700, a diffX of 150 gives 850, which is
                    // cut to 780.
                    wmParams.x = offsetX;
                    wmParams.y = offsetY;

                    try {
                        // 刷新
                        if (hadAdded) {
                            // Only while the view is attached is the layout updated and moved set;
                            // before that x and y change in wmParams but the press can still end
                            // as a click.
                            windowManager.updateViewLayout(this, wmParams);
                            moved = true;
                        }
                    } catch (IllegalArgumentException e) {
                        Logger.logException(tag, "mWindowManager.updateViewLayout occur IllegalArgumentException ", e);
                    } catch (Exception e) {
                        Logger.logException(tag, "mWindowManager.updateViewLayout occur Exception ", e);
                    }
                    // Returning false during a drag skips the click handling below for this event.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                upTime = System.currentTimeMillis();
                // The position is saved on every release or cancel, whether or not the window
                // moved; commit writes synchronously.
                conf.edit()
                    .putInt("float_window_location_left", wmParams.x)
                    .putInt("float_window_location_top", wmParams.y)
                    .commit();
                Logger.log(tag, "悬浮窗移动结束：mWmParams.x:{?},mWmParams.y:{?}", wmParams.x, wmParams.y);
                // 如果是移动则不触发OnClick，所以超出1秒或者移动了，不显示点击的效果
                if (!moved && (upTime - pressTime) <= 1000) {
                    // Example: a release 600 ms after the down with no drag is a click; 1200 ms,
                    // or any drag, is not.
                    isClick = true;
                } else {
                    isClick = false;
                }
                break;
            default:
                break;
        }
        // isClick is set at ACTION_UP and cleared at the next ACTION_DOWN.
        if (isClick) {
            // 切回前台
            Logger.log(tag, "悬浮窗点击处理 :切回前台");
            // Because isClick stays true after release, any further event before the next
            // ACTION_DOWN reaches this branch again.
            onHide();
            FloatWindowManagerNative.backToAuto();
        }

        return true;
    }

    public void setGpsLocated(boolean gpsLocated) {
        this.gpsLocated = gpsLocated;
    }

    public void setHadAdd2Window(boolean hadAdded) {
        // addToWindow or removeFromWindow runs before hadAdded changes, so during those calls
        // hadAdded still holds the old value.
        if (hadAdded) {
            addToWindow();
        } else {
            removeFromWindow();
        }
        this.hadAdded = hadAdded;
    }

    public void setmWmParams(WindowManager.LayoutParams mWmParams) {
        this.wmParams = mWmParams;
    }
}
