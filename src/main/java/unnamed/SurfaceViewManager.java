/*
 * Contract for the surface manager: one method per state event (page changes, foreground,
 * day/night mode, guidance start and stop, first draws, map render state). It also covers
 * attaching and detaching SurfacePlugin objects, listing or looking up attached plugins by class,
 * and forwarding window focus changes.
 */
package unnamed;

import java.util.List;

public interface SurfaceViewManager extends CoverListener, VisibilityListener {

    void ENTER_WARN();

    void MAIN_PAGE();

    void CHILD_PAGE();

    /**
     * 设置当前是否在前台
     *
     * @param forground
     */
    void FOREGROUND(boolean forground);

    void START_FINISH();

    void AUTO_MODE_DAY();

    void AUTO_MODE_NIGHT();

    void GUIDING_START(int type);

    void GUIDING_STOP(int type);

    void FIRST_DRAW();

    void EXSCREEN_FIRST_DRAW();

    void GFRAME_FIRST_DRAW();

    void INFO_MAPRENDER_STATE(MapStatusProvider.MapRenderStatus mapRenderStatus);


    /**
     * 关联插件
     */
    void attachPlugin(SurfacePlugin plugin);

    /**
     * 移除插件
     *
     */
    void detachPlugin(SurfacePlugin plugin);

    /**
     * 获取还关联的插件
     *
     * @return
     */
    List<SurfacePlugin> getPluginsAttached();

    <T> T getPlugin(Class<T> clas);

    /**
     * 窗口焦点变化
     */
    void onWindowFocusChanged(final boolean hasWindowFocus, MapStatusProvider.MapRenderStatus status);
}
