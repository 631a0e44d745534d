package unnamed;

/**
 * 用于处理状态改变等
 */

public interface StateListener {

    /**
     * 窗口大小改变
     */
    void onSizeChanged(int width, int height);

    /**
     * 界面限制标志状态改变
     */
    void onFlagChanged(boolean isRemove,int mask);

    /**
     * 窗口状态改变
     *
     * @param foreground 窗口是否切换到前台
     * @param screenId   对应窗口的ScreenId
     */
    void onStateChanged(boolean foreground, int screenId);
}
