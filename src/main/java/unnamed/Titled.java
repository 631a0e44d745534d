package unnamed;

/**
 * @brief 标题接口
 */
public interface Titled {
    /**
     * Returns the display name of the implementing object.
     */
    public String getName2();
}
