/*
 * Binary-tree node with parent, left and right links; it copies an InputFrame's timestamp and
 * index at construction and keeps a reference count starting at 1.
 */
package unnamed;

public class TimerNode {
    public long timestamp;
    public int index;
    public InputFrame source = null;
    public int refCount;
    public TimerNode left = null;
    public TimerNode right = null;
    public TimerNode parent = null;

    /**
     * 构造函数
     *
     * @param source 输入帧
     */
    public TimerNode(InputFrame source) {
        this.source = source;
        this.timestamp = source.getTimestamp();
        this.index = source.getIndex();
        this.refCount = 1;
    }
}
