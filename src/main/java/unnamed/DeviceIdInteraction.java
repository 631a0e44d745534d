/*
 * Answers string request 40003 with the device identifier read from system property sys.car.imei,
 * logging it, with an empty default passed for when it is unset; every other request goes to the
 * superclass.
 */
package unnamed;

public class DeviceIdInteraction extends AfterAssembleDelegateImpl {

    public String getDeviceId() {
        String deviceId = SystemPropertyUtils.getSystemProperty("sys.car.imei", "");
        Logger.log("AutoLiteLingDuQiChengImpl", "deviceId is {?}", new Object[]{deviceId});
        return deviceId;
    }

    @Override
    public String getStringValue(int param) {
        switch (param) {
            case 40003:
                return this.getDeviceId();
            default:
                return super.getStringValue(param);
        }
    }

}
