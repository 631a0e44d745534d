/*
 * Chooses a delegate by device model. For three exact Build.MODEL strings, asDelegate returns a
 * ScreenInteraction, a PaddedInteraction or a DefaultPlatform. Each gets one setup call before it
 * is returned. Any other model falls back to this instance.
 */
package unnamed;

import android.os.Build;

public class ModelSelectInteraction extends DeviceInteraction {
    @Override
    public ServiceInterface asDelegate() {
        return selectByModel();
    }

    @Override
    public boolean hasValue(int key) {
        return super.hasValue(key);
    }

    public AfterAssembleDelegateImpl selectByModel() {
        // The comparison is exact and case-sensitive, and equals on the literal tolerates a null
        // model, which falls through to return this.
        String model = Build.MODEL;
        if ("HlydV98".equals(model)) {
            ScreenInteraction screenInteraction = new ScreenInteraction();
            screenInteraction.selectByModel();
            return screenInteraction;
        } else if ("HlydV99".equals(model)) {
            PaddedInteraction paddedInteraction = new PaddedInteraction();
            paddedInteraction.getBaseInteraction();
            return paddedInteraction;
        } else if ("HlydV9M".equals(model)) {
            DefaultPlatform defaultPlatform = new DefaultPlatform();
            defaultPlatform.selectByModel();
            return defaultPlatform;
        }
        return this;
    }
}
