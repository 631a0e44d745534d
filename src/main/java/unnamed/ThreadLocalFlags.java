/*
 * One shared ThreadLocal Boolean. Each thread sees its own value, which is null until that thread
 * sets it.
 */
package unnamed;

/**
 * 定义线程中的通用标识
 */
public interface ThreadLocalFlags {
    ThreadLocal<Boolean> flag = new ThreadLocal<Boolean>();
}
