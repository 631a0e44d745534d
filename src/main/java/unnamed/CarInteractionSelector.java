/*
 * Picks the vehicle-specific ServiceInterface implementation for the unit it runs on. asDelegate
 * forwards to selectDelegate, which reads the Build device name, a vehicle type and a car model
 * from system settings, a product system property, and whether a marker file exists on external
 * storage, logging each value. It then walks a fixed order of checks and returns a newly built
 * implementation given the application context. The first match wins, so the order of the checks
 * decides the result when several values match.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

public class CarInteractionSelector extends BasePreassembleDelegateImpl implements ServiceInterface {
    @Override
    public ServiceInterface asDelegate() {
        return selectDelegate();
    }

    /**
     * Nothing is cached: each call repeats the settings and property reads and the file check, and
     * builds a fresh instance.
     */
    public final ServiceInterface selectDelegate() {
        Logger.log("Chery_DefaultInteractionImpl ChannelAdaptor", "carType android.os.Build.DEVICE = {?}", android.os.Build.DEVICE);
        Context applicationContext = JniContext.getInstance().getApplication().getApplicationContext();
        // Settings.System.getString returns null for an absent key; equalsIgnoreCase on a null
        // argument returns false, so a missing setting just fails its checks below.
        String vehicleType = Settings.System.getString(applicationContext.getContentResolver(), "key_vehicle_type");
        Logger.log("Chery_DefaultInteractionImpl ChannelAdaptor", "carType vehicleType = {?}", vehicleType);
        // The empty default means a device without this property matches none of the three product
        // names and goes on to the device checks.
        String citosProduct = SystemPropertyUtils.getSystemProperty("ro.build.citos.product", "");
        Logger.log("Chery_DefaultInteractionImpl ChannelAdaptor", "carType vehicleTypeT1A = {?}   PRODUCT = {?}", citosProduct, Build.PRODUCT);
        String carModel = Settings.System.getString(applicationContext.getContentResolver(), "car_model");
        Logger.log("Chery_DefaultInteractionImpl ChannelAdaptor", "carType vehicleTypeT19EVFLHigh = {?}", carModel);
        File file = new File("/sdcard/amapauto9/qiruisubdic1.txt");
        Logger.log("Chery_DefaultInteractionImpl ChannelAdaptor", "carType device " + Build.DEVICE + " exists " + file.exists(), new Object[0]);
        // The marker file outranks every other check, including the product names tested next.
        if (file.exists()) {
            return new T19InteractionImpl(applicationContext);
        }
        // Any of the three product names, in any letter case, skips all device checks and lands in
        // the final else branch; for example a product of "t1a_2021" yields CheryT1AvmInteraction.
        if (!"T1A_AVM".equalsIgnoreCase(citosProduct) && !"M1DFL2".equalsIgnoreCase(citosProduct) && !"T1A_2021".equalsIgnoreCase(citosProduct)) {
            if ("FX11".equalsIgnoreCase(android.os.Build.DEVICE)) {
                return new DedupStateInteraction(applicationContext);
            }
            if ("FX11E".equalsIgnoreCase(android.os.Build.DEVICE)) {
                return new Fx11Interaction(applicationContext);
            }
            if ("m01".equalsIgnoreCase(android.os.Build.DEVICE)) {
                // No M01 interaction of its own is part of this program: it takes the default.
                return new DedupStateInteraction(applicationContext);
            }
            if ("m01ev".equalsIgnoreCase(android.os.Build.DEVICE)) {
                return new MockLocationProvider(applicationContext);
            }
            // This is the only case-sensitive comparison here: a device named "t1e" does not match
            // and falls through to the later checks, most likely to the default.
            if ("T1E".equals(android.os.Build.DEVICE)) {
                return new T1EInteractionImpl(applicationContext);
            }
            if ("k23x3-ba440".equalsIgnoreCase(android.os.Build.DEVICE)) {
                Logger.log("Chery_DefaultInteractionImpl ChannelAdaptor", "carType s61", new Object[0]);
                return new OemS61Interaction(applicationContext);
            } else if ("T19EVFL".equalsIgnoreCase(vehicleType)) {
                Logger.log("Chery_DefaultInteractionImpl ChannelAdaptor", "carType T19 EVFL", new Object[0]);
                return new CheryT19Interaction(applicationContext);
            } else if ("X70-M".equalsIgnoreCase(android.os.Build.DEVICE) || "X70-L".equalsIgnoreCase(android.os.Build.DEVICE)) {
                Logger.log("Chery_DefaultInteractionImpl ChannelAdaptor", "carType Jietu x70", new Object[0]);
                return new VehicleInteractionAdaptor(applicationContext);
            } else if ("HJ-3QR27".equalsIgnoreCase(carModel)) {
                Logger.log("Chery_DefaultInteractionImpl ChannelAdaptor", "carType T19EVFL-H", new Object[0]);
                return new T19InteractionImpl(applicationContext);
            } else if ("GS11".equalsIgnoreCase(android.os.Build.DEVICE)) {
                Logger.log("Chery_DefaultInteractionImpl ChannelAdaptor", "carType GS11", new Object[0]);
                return new InteractionLocationProvider(applicationContext);
            } else if ("S51".equalsIgnoreCase(android.os.Build.DEVICE)) {
                Logger.log("Chery_DefaultInteractionImpl ChannelAdaptor", "carType S51", new Object[0]);
                return new S51EVInteraction(applicationContext);
            } else {
                // The fallback uses the same class that FX11 and m01 get.
                Logger.log("Chery_DefaultInteractionImpl ChannelAdaptor", "carType getInteractionDelagate default", new Object[0]);
                return new DedupStateInteraction(applicationContext);
            }
        } else {
            Logger.log("Chery_DefaultInteractionImpl ChannelAdaptor", "carType T1A_AVM", new Object[0]);
            return new CheryT1AvmInteraction(applicationContext);
        }
    }
}
