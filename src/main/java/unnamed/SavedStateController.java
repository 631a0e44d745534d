/*
 * Couples a SavedStateOwner with a fresh SavedStateRegistry. attach must run while the owner's
 * lifecycle is still INITIALIZED; it installs a Recreator observer and hands the lifecycle and
 * saved bundle to the registry, while performRestore passes a bundle to the registry alone.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateController {
    /**
     * 对应的SavedStateOwner
     */
    public final SavedStateOwner owner;
    /**
     * 内部持有的SavedStateRegistry对象
     */
    public final SavedStateRegistry savedStateRegistry;

    /**
     * 构造方法
     *
     * @param savedStateOwner 对应的SavedStateOwner
     */
    public SavedStateController(SavedStateOwner savedStateOwner) {
        owner = savedStateOwner;
        savedStateRegistry = new SavedStateRegistry();
    }

    public SavedStateRegistry getSavedStateRegistry(){
        return savedStateRegistry;
    }

    public void performRestore(Bundle savedConfiguration) {
        savedStateRegistry.a(savedConfiguration);
    }

    /**
     * 只能在owner初始化阶段调用，注册Recreator并把状态交给SavedStateRegistry
     */
    public void attach(Bundle savedConfiguration) {
        Lifecycle lifecycle = this.owner.getLifecycle();
        // Any later state throws, so attach has to come before the lifecycle moves on; the
        // Recreator is added before the registry receives the bundle.
        if (lifecycle.getState() == Lifecycle.State.INITIALIZED) {
            lifecycle.addObserver(new Recreator(this.owner));
            savedStateRegistry.a(lifecycle, savedConfiguration);
        } else {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
    }

    public static SavedStateController create(SavedStateOwner owner) {
        return new SavedStateController(owner);
    }


}
