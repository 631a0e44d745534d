/*
 * Rewrites the "UiPath" setting so its first entry points at a local sysres directory, but only
 * when the helper's flag is set and bundled libraries are found. The lookup first scans the app's
 * res/sysres assets for a name starting with "libcmb_". It then checks a sysres folder under the
 * helper's base path for the same prefix, returning that folder's absolute path with a trailing
 * comma, or null. Both static entry points lazily fetch the shared helper from ServiceManager into
 * a static field, so either can be called first.
 */
package com.autonavi.eaglet.startup;

import android.content.res.AssetManager;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.Keep;

import java.io.File;
import java.io.IOException;

import unnamed.AutoLiteController;
import unnamed.ServiceManager;

@Keep
public class ProjConfig {
   public static final String TAG = "ProjConfig";
   /**
    * Shared by all static methods; filled lazily on first use and never cleared here.
    */
   public static AutoLiteController mHelper;

   public ProjConfig() {
   }

   public static void doConfigUiPathUpdate() {
      if (mHelper == null) {
         mHelper = ServiceManager.getInstance().getHelper();
      }

      // Without the flag the setting is left untouched and no asset scan happens.
      if (mHelper.hasFlag()) {
         String libPath = handleVolvoLibPath();
         if (libPath != null) {
            // Replace the first UiPath entry with the local sysres directory, keep the rest.
            String[] paths = mHelper.transformKey("UiPath").split(",");
            StringBuffer buffer = new StringBuffer();
            buffer.append(libPath);
            buffer.append(",");

            // Starting at index 1 drops the original first entry; for example "a,b,c" becomes
            // libPath + "," + "b,c", while a single-entry value keeps only libPath and the comma.
            for(int i = 1; i < paths.length; ++i) {
               buffer.append(paths[i]);
               if (i + 1 < paths.length) {
                  buffer.append(",");
               }
            }

            mHelper.saveValue("UiPath", buffer.toString());
         }

      }
   }

   /**
    * Always returns an empty string.
    */
   public static String loadConfig() {
      return "";
   }

   public static String handleVolvoLibPath() {
      if (mHelper == null) {
         mHelper = ServiceManager.getInstance().getHelper();
      }

      mHelper.logD("ProjConfig", "volvo resetPath begins! curTime={?}", SystemClock.elapsedRealtime());
      AssetManager assets = ServiceManager.getInstance().getContext().getAssets();
      boolean hasBundledLib = false;
      String[] emptyList = new String[0];

      String[] assetNames;
      // A failed asset listing is treated like an empty folder, so the method ends up returning
      // null.
      try {
         assetNames = assets.list("res/sysres");
      } catch (IOException e) {
         e.printStackTrace();
         assetNames = emptyList;
      }

      if (assetNames != null && assetNames.length > 0) {
         for(int i = 0; i < assetNames.length; ++i) {
            if (assetNames[i].startsWith("libcmb_")) {
               mHelper.logD("ProjConfig", "volvo before resetPath, libName.startsWith(libcmd_）:{?}", true);
               hasBundledLib = true;
               break;
            }
         }
      }

      mHelper.logD("ProjConfig", "volvo resetPath middle ! curTime={?}", SystemClock.elapsedRealtime());
      // The asset hit only gates the filesystem check; the returned path comes from the directory
      // on disk, not from the assets.
      if (hasBundledLib) {
         String basePath = mHelper.getText();
         File soDir = new File(basePath, "sysres");
         mHelper.logD("ProjConfig", "sodir basePath:{?}", basePath);
         if (soDir.exists()) {
            mHelper.logD("ProjConfig", "volvo  UiPath sodir.exists true!!");
            String[] fileNames = soDir.list();
            if (fileNames != null && fileNames.length > 0) {
               int count = fileNames.length;

               for(int i = 0; i < count; ++i) {
                  String fileName = fileNames[i];
                  if (fileName.startsWith("libcmb_")) {
                     mHelper.logD("ProjConfig", "volvo  UiPath libcmb_ true!!");
                     // The first matching file ends the scan; earlier non-matching entries are
                     // only logged as misses.
                     String result = soDir.getAbsolutePath() + ",";
                     mHelper.logD("ProjConfig", "volvo  resetPath end! curTime={?}", SystemClock.elapsedRealtime());
                     return result;
                  }

                  mHelper.logD("ProjConfig", "volvo  UiPath libcmb_ false!!");
               }
            }
         } else {
            mHelper.logD("ProjConfig", "volvo  UiPath sodir.exists false!!");
         }

         mHelper.logD("ProjConfig", "volvo  resetPath end! curTime={?}", SystemClock.elapsedRealtime());
         return null;
      } else {
         return null;
      }
   }

   /**
    * Only logs the throwable and always returns 0; message and detail are ignored.
    */
   public static int throwNativeException(String message, String detail, Throwable throwable) {
      Log.e("Activity", "throwNativeException " + throwable);
      return 0;
   }
}
