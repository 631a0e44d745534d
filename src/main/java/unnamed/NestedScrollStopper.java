/*
 * Callback contract that lets one component tell another to halt an in-progress nested scroll.
 */
package unnamed;

/**
 * 停止⼦列表滑动事件
 */
public interface NestedScrollStopper {
    public abstract void stopNestedScroll();
}
