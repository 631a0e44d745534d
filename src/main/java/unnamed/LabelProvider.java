package unnamed;

/**
 * 标签获取接口
 */
public interface LabelProvider {
    /**
     * 获取标签
     */
    public String getLabel();
}
