/*
 * Holds a global initialized flag that is false until other code sets the public field.
 */
package unnamed;

/**
 * 初始化状态处理类
 *
 */
public class InitState {
    public static boolean initialized = false;

    public static boolean getInitialized(){
        return initialized;
    }
}
