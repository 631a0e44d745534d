/*
 * Creates threads named from a fixed prefix and a counter, such as "pool Executor#1" and then
 * "pool Executor#2"; the atomic counter keeps the numbers unique across concurrent calls.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger(1);
    public String namePrefix = null;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, this.namePrefix + " Executor#" + this.threadCount.getAndIncrement());
    }
}
