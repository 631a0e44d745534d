/*
 * Implements AutoLiteController by forwarding each call to application singletons: AutoLoader for
 * init state and project config, JniContext for dispatch, foreground and density state,
 * PermissionUtils and StorageHelper for permission checks, and AutoSysTrace for trace sections. It
 * keeps no state of its own, so every answer is read at call time from those shared objects, and
 * setters such as setBoolState and setFlag change what isStarted and isPending later report.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.autonavi.amapauto.Debug.AutoSysTrace;
import com.autonavi.amapauto.MapApplication;
import com.autonavi.amapauto.framework.AutoLoader;
import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.eaglet.surfacemng.cfg.VarBuilder;

public class EagletHostImpl implements AutoLiteController {
  @Override
  public boolean checkState() {
    return AutoLoader.getInstance().getInitDone();
  }
  @Override
  public boolean matchAll(String[] permissions) {
    // Fails as soon as any requested permission is not granted; a null or empty array skips both
    // checks and returns true.
    if(permissions != null && permissions.length > 0) {
      if(!PermissionUtils.checkPermissions(MapApplication.appContext, permissions)) {
        Logger.log("Eaglet", "hasPermission checkPermissions fail", new Object[0]);
        return false;
      }
    }

    int count = permissions == null ? 0 : permissions.length;
    int index = 0;
    for(;index < count; ++index) {
      // A granted write-storage permission is not enough: the check also fails while external
      // storage is unmounted, so an array holding WRITE_EXTERNAL_STORAGE with the card removed
      // returns false.
      if("android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions[index])) {
        String rootPath = StorageHelper.getInstance().getRootPath();
        Logger.log("Eaglet", "sdcard " + rootPath + " state=" + StorageHelper.getInstance().getStorageState(), new Object[0]);
        if(!StorageHelper.getInstance().isUnmounted()) {
          continue;
        }

        Logger.log("Eaglet", "sdcard " + rootPath + " unmounted", new Object[0]);
        return false;
      }
    }

    return true;
  }
  /**
   * setName opens an AutoSysTrace section under the given name and setValue closes the section of
   * that name.
   */
  @Override
  public void setName(String name) {
    AutoSysTrace.BeginSection(name);
  }
  @Override
  public void setValue(String name) {
    AutoSysTrace.EndSection(name);
  }
  @Override
  public boolean isStarted() {
    return JniContext.getInstance().isDispatchEnabled();
  }
  @Override
  public int readMessageType(Message message) {
    return VarBuilder.redirectMsgForChannel(message);
  }
  @Override
  public boolean isStopped() {
    return GAdaAndroid.jniLoadScreenFlag();
  }
  @Override
  public String getText() {
    String absolutePath = PathUtil.getExternalFilesDirFor(null).getAbsolutePath();
    Logger.log("Eaglet", "path " + absolutePath, new Object[0]);
    return absolutePath;
  }
  @Override
  public void saveValue(String key, String value) {
    AutoLoader.getInstance().setProjConfig(key, value);
  }
  @Override
  public int getLevel() {
    Logger.log("Eaglet", "in cpp getCustomDensity calls", new Object[0]);
    return JniContext.getInstance().getCustomDensity();
  }
  @Override
  public boolean hasFlag() {
    return false;
  }
  @Override
  public boolean isPending() {
    return JniContext.getInstance().isForeground();
  }

  @Override
  public void logD(String tag, String format, Object... args) {
    Logger.log(tag, format, args);
  }

  @Override
  public void setBoolState(boolean enabled) {
    JniContext.getInstance().setDispatchEnabled(enabled);
  }

  /**
   * The doDestroy value is stored as the JniContext foreground flag, the same flag isPending reads
   * back.
   */
  @Override
  public void setFlag(boolean doDestroy) {
    Log.i("Eaglet", "doDestroy :" + doDestroy);
    Logger.log("Eaglet", "setDoDestroyState :" + doDestroy, new Object[0]);
    JniContext.getInstance().setForeground(doDestroy);
  }

  /**
   * Posts configSelfUpdate(true) through the service manager to run after the given delay; the
   * Runnable is not kept anywhere.
   */
  @Override
  public void setTimeout(long delay) {
    ServiceManager.getInstance().postDelayed(new Runnable() {
      @Override
      public void run() {
        MapApplication.instance.configSelfUpdate(true);
      }
    }, delay);
  }

  @Override
  public String transformKey(String key) {
    return AutoLoader.getInstance().getProjConfig(key);
  }
  /**
   * Falls back to 200 when the function config holds no WAIT_FOR_INCREMENT_TIMES entry.
   */
  @Override
  public int getCount() {
    return FuncConfig.getInstance().getInt(FuncConfig.WAIT_FOR_INCREMENT_TIMES, 200);
  }
  @Override
  public boolean isReady() {
    return ChannelManager.getSharedInstance().isReady();
  }
}
