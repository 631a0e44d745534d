/*
 * Protocol action that, when run, passes a dynamic level and a lock flag for the external screen
 * to AndroidProtocolExe.setExternalScreenDynamicLevelLock.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

/**
*
* 设置副屏动态级别锁定
*
*/
public class ExternalScreenLevelAction extends BaseProtocolAction {
    public int dynamicLevel;
    public boolean locked;

    /**
     * 调控副屏级别
     * */
    public ExternalScreenLevelAction(boolean locked, int dynamicLevel) {
        this.dynamicLevel = dynamicLevel;
        this.locked = locked;
    }

    @Override
    public void doAction() {
        AndroidProtocolExe.setExternalScreenDynamicLevelLock(dynamicLevel, locked);
    }

    /**
     * Leaves the level at 0 and the lock at false.
     */
    public ExternalScreenLevelAction() {

    }
}
