/*
 * Vehicle-specific delegate that overrides a few keyed lookups of BasePreassembleDelegateImpl and
 * passes every other key to the parent. On construction it registers a receiver for the vendor's
 * USB mount and unmount broadcasts, which report the volume path to native storage handling;
 * cleanup unregisters it and drops the reference. It also lists writable USB directories for
 * updates, supplies fixed audio attributes on API 21 and above, and delegates location conversion
 * to LocationConverter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.media.AudioAttributes;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.location.model.LocDrPos;
import com.autonavi.amapauto.location.model.LocMMFeedbackInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KaiwoBE11Interaction extends BasePreassembleDelegateImpl {
  public class UsbMountReceiver extends BroadcastReceiver {
    public UsbMountReceiver() {
    }
    /**
     * Intents with no action are only logged; an empty path or an unrelated action is logged and
     * otherwise ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
      if(intent != null && !TextUtils.isEmpty(intent.getAction())) {
        String path = intent.getStringExtra("path");
        Logger.log("KaiwoBE11InteractionImpl", "onReceive: action={?},path={?}", new Object[]{intent.getAction(), path});
        if(!TextUtils.isEmpty(path)) {
          if("sky.car.action.usb.device.mounted".equals(intent.getAction())) {
            try {
              Logger.log("KaiwoBE11InteractionImpl", "onReceive: udisk MOUNT path={?}", new Object[]{path});
              // The native side gets 1 for a mount and -1 for an unmount, together with the path;
              // any Throwable is logged so nothing escapes onReceive.
              GAdaAndroid.nativeStorageActionChange(1, path);
            }
            catch(Throwable e) {
              Logger.log("KaiwoBE11InteractionImpl", "Throwable", e, new Object[0]);
            }
          }
          else if("sky.car.action.usb.device.unmounted".equals(intent.getAction())) {
            try {
              Logger.log("KaiwoBE11InteractionImpl", "onReceive: udisk UNMOUNT path={?}", new Object[]{path});
              GAdaAndroid.nativeStorageActionChange(-1, path);
            }
            catch(Throwable e) {
              Logger.log("KaiwoBE11InteractionImpl", "Throwable", e, new Object[0]);
            }
          }
        }

        return;
      }
      Logger.log("KaiwoBE11InteractionImpl", "onReceive: intent=null or intent.getAction=null", new Object[0]);
    }
  }

  public UsbMountReceiver usbReceiver;
  public KaiwoBE11Interaction() {
    super();
    Logger.log("KaiwoBE11InteractionImpl", "KaiwoBE11InteractionImpl", new Object[0]);
    this.usbReceiver = new UsbMountReceiver();
    // A registration failure is logged, not thrown, so construction always completes.
    try {
      IntentFilter filter = new IntentFilter();
      filter.addAction("sky.car.action.usb.device.mounted");
      filter.addAction("sky.car.action.usb.device.unmounted");
      JniContext.getInstance().getApplication().registerReceiver(this.usbReceiver, filter);
    }
    catch(Throwable e) {
      Logger.log("KaiwoBE11InteractionImpl", "registerReceiver Throwable:", e, new Object[0]);
    }
  }
  @Override
  public boolean cleanup() {
    try {
      JniContext.getInstance().getApplication().unregisterReceiver(this.usbReceiver);
    }
    catch(Exception e) {
      Logger.log("KaiwoBE11InteractionImpl", "unregisterReceiver {?}", new Object[]{e});
    }

    // Returns true even when unregistering failed and was only logged.
    this.usbReceiver = null;
    return true;
  }
  @Override
  public String formatFeedback(LocMMFeedbackInfo info) {
    return LocationConverter.toFeedbackString(info);
  }
  @Override
  public AudioAttributes configureAttributes(int type, AudioAttributes attributes) {
    // On API 21 and above the passed type and attributes are ignored and the same usage and
    // content type are always returned; older releases fall back to the parent.
    if(Build.VERSION.SDK_INT >= 21) {
      Logger.log("KaiwoBE11InteractionImpl", "getCustomAudioAttribute setUsage:{?} setContentType:{?}", new Object[]{Integer.valueOf(12), Integer.valueOf(2)});
      return new AudioAttributes.Builder().setUsage(12).setContentType(2).build();
    }

    return super.configureAttributes(type, attributes);
  }
  @Override
  public List<String> getUsbUpdataPath() {
    File mediaDir = new File("/mnt/media_rw");
    List<String> paths = new ArrayList<>();
    try {
      // listFiles gives null when the directory is missing or unreadable, which leaves the list
      // empty.
      File[] files = mediaDir.listFiles();
      if(files != null && files.length > 0) {
        int count = files.length;
        int index;
        for(index = 0; index < count; ++index) {
          File file = files[index];
          // Keeps only writable directories and skips the entry named sdcard; for example, a
          // folder holding sdcard and one writable USB directory yields just that directory's
          // path.
          if(file.isDirectory() && file.canWrite() && !"sdcard".equals(file.getName()) && !"/".equals(file.getName())) {
            String path = file.getPath();
            paths.add(path);
            Logger.log("KaiwoBE11InteractionImpl", "getUsbUpdataPath uDiskPath={?}", new Object[]{path});
          }
        }
      }

      return paths;
    }
    catch(Exception e) {
      // On an exception the paths gathered so far are still returned.
      Logger.log("KaiwoBE11InteractionImpl", "getUsbUpdataPath Exception:", e, new Object[0]);
      return paths;
    }
  }
  @Override
  public boolean hasValue(int key) {
    // Only key 10001 is handled here: it opens the system settings app's WIFI screen from the
    // application context and reports true even if the launch failed.
    if(key != 10001) {
      return super.hasValue(key);
    }

    try {
      Intent intent = new Intent("com.skyworth.car.systemsettings.action.WIFI");
      intent.setPackage("com.skyworth.car.systemsettings");
      intent.setFlags(268435456);
      JniContext.getInstance().getApplication().startActivity(intent);
    }
    catch(Exception e) {
      Logger.log("KaiwoBE11InteractionImpl", "SHOW_NETWORK_SETTING Exception ", new Object[]{e});
    }

    return true;
  }
  @Override
  public LocDrPos toDrPos(Location location) {
    return LocationConverter.toLocDrPos(location);
  }
  @Override
  public int getIntValue(int key) {
    // Key 10012 reads the light_mode system setting, 0 when it is unset; other keys go to the
    // parent.
    if(key != 10012) {
      return super.getIntValue(key);
    }

    int lightMode = Settings.System.getInt(JniContext.getInstance().getApplication().getContentResolver(), "light_mode", 0);
    Logger.log("KaiwoBE11InteractionImpl", "GET_HEAD_LAMPS_ON light_mode = {?}", new Object[]{Integer.valueOf(lightMode)});
    return lightMode;
  }
  @Override
  public String getStringValue(int key) {
    String uuid;
    // Key 40003 reads the sys.special.uuid property, or returns an empty string while the
    // application is not available.
    if(key != 40003) {
      return super.getStringValue(key);
    }

    if(JniContext.getInstance().getApplication() != null) {
      uuid = SystemPropertyUtils.getStringProperty("sys.special.uuid");
    }
    else {
      uuid = "";
    }

    Logger.log("KaiwoBE11InteractionImpl", "[getStringValue]uuid:{?}", new Object[]{uuid});
    return uuid;
  }
}
