/*
 * Holds the inset sizes of a non-rectangular screen on its four edges. It answers whether any
 * edge, the left/right pair or the top/bottom pair has an inset. The four-value constructor clamps
 * negative sizes to 0; the copy constructor copies the values as they are.
 */
package unnamed;

/**
 * 车机异形屏幕信息
 */
public class DysmorphismInfo {

    public int left = 0;
    public int top = 0;
    public int right = 0;
    public int bottom = 0;

    public DysmorphismInfo() {

    }

    public DysmorphismInfo(DysmorphismInfo info) {
        this.left = info.left;
        this.top = info.top;
        this.right = info.right;
        this.bottom = info.bottom;
    }

    /**
     * @param left   屏幕左侧凹槽宽度
     * @param top    屏幕顶部凹槽高度
     * @param right  屏幕右侧凹槽宽度
     * @param bottom 屏幕底部凹槽高度
     */
    public DysmorphismInfo(int left, int top, int right, int bottom) {
        // For example, (-5, 30, 0, 0) stores left 0 and top 30, so only hasVerticalDysmorphism is
        // true.
        this.left = left >= 0 ? left : 0;
        this.top = top >= 0 ? top : 0;
        this.right = right >= 0 ? right : 0;
        this.bottom = bottom >= 0 ? bottom : 0;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    /**
     * 是否有异形
     */
    public boolean hasDysmorphism() {
        return hasHorizontalDysmorphism() || hasVerticalDysmorphism();
    }

    public boolean hasHorizontalDysmorphism() {
        return left > 0 || right > 0;
    }

    public boolean hasVerticalDysmorphism() {
        return top > 0 || bottom > 0;
    }

    @Override
    public String toString() {
        return "DysmorphismInfo{" +
                "dysmorphismLeft=" + left +
                ", dysmorphismTop=" + top +
                ", dysmorphismRight=" + right +
                ", dysmorphismBottom=" + bottom +
                '}';
    }
}
