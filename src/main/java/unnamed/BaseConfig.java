/*
 * Abstract EncodeTask subtype: subclasses handle an ApsRequestBean and name an AndroidVersion.
 */
package unnamed;

public abstract class BaseConfig extends EncodeTask {
    public abstract void handleMessage(ApsRequestBean apsRequestBean);
    public abstract AndroidVersion getMessageType();
}
