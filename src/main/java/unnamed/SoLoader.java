/*
 * Copies native libraries from a source directory into the app's device-protected "libs" directory
 * and loads them from there. copyLibs starts the copy. copyDir walks the source tree, recreating
 * subdirectories and handing each file whose name contains ".so" to copyFile. loadLib later loads
 * lib<name>.so from the top of that same directory with System.load. Copy failures are logged or
 * returned as -1 rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class SoLoader {

    /**
     * Uses the same device-protected "libs" directory as loadLib, so copies must land there before
     * loadLib can find them; any Throwable from the copy is logged and swallowed.
     */
    public static void copyLibs(Context context, String fromPath) {
        File toPath = JniContext.getInstance().getDeviceProtectedContext(context).getDir("libs", 0);
        Logger.log("LoadSoBy", "copyDir fromPath:{?}", new Object[]{fromPath});
        Log.i("LoadSoBy", "fromPath :" + fromPath + " toPath:" + toPath.getAbsolutePath());
        try {
            copyDir(fromPath, toPath.getAbsolutePath());
        } catch (Throwable e) {
            Logger.log("LoadSoBy", "copyDir fromPath:{?}", e, new Object[]{fromPath});
        }
    }

    /**
     * Returns false when the file is missing or System.load throws, and true otherwise. For soName
     * "foo" it looks for <libs>/libfoo.so, so libraries copied into subdirectories are not found.
     */
    public static boolean loadLib(Context context, String soName){
        File so = JniContext.getInstance().getDeviceProtectedContext(context).getDir("libs",0);
        Log.i("LoadSoBy", "soName : " + soName);
        Log.i("LoadSoBy", "dir : " + so.getPath());
        if(so != null && so.getPath() != null) {
            String filePath = so + "/lib" + soName + ".so";
            if(!(new File(filePath)).exists()) {
                return false;
            }
            Logger.log("LoadSoBy", "loadSoFile soName:{?}",  new Object[]{soName});
            Log.i("LoadSoBy", "loadSoFile soName::" + filePath);
            try {
                System.load(filePath);
            } catch (Throwable e) {
                Logger.log("LoadSoBy", "loadSoFile soName:{?}", e, new Object[]{soName});
                Log.i("LoadSoBy", "fail loadSoFile soName::" + soName + " ignore:" + e.getMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Returns -1 only when the source is missing; otherwise it returns 0, even if some copies
     * fail, because copyFile results are ignored. The name test matches ".so" anywhere, so
     * "libfoo.so.1" is copied too.
     */
    public static int copyDir(String fromFilePath, String toFilePath) {
        File root = new File(fromFilePath);
        if(!root.exists()) {
            return -1;
        } else {
            File[] currentFiles = root.listFiles();
            File targetDir = new File(toFilePath);
            if(!targetDir.exists()) {
                targetDir.mkdirs();
            }

            for(int i = 0; i < currentFiles.length; ++i) {
                if(currentFiles[i].isDirectory()) {
                    copyDir(currentFiles[i].getPath() + "/", toFilePath + File.separator + currentFiles[i].getName() + "/");
                } else if(currentFiles[i].getName().contains(".so")) {
                    copyFile(currentFiles[i].getPath(), toFilePath + File.separator + currentFiles[i].getName());
                }
            }

            return 0;
        }
    }

    /**
     * Reads the whole source into memory, then writes it in one call, overwriting any existing
     * target; returns 0 on success and -1 on any exception. The finally block closes the streams
     * again and ignores errors from closing streams that are already closed.
     */
    public static int copyFile(String oldPath, String newPath) {
        Log.i("LoadSoBy", "copyFile: " + oldPath + "  " + newPath);
        FileInputStream inStream = null;
        FileOutputStream fs = null;
        ByteArrayOutputStream arrayOutputStream = null;

        int result;
        try {
            inStream = new FileInputStream(oldPath);
            fs = new FileOutputStream(newPath);
            arrayOutputStream = new ByteArrayOutputStream();
            byte[] byteSize = new byte[1024];

            int length;
            while((length = inStream.read(byteSize)) != -1) {
                arrayOutputStream.write(byteSize, 0, length);
            }

            fs.write(arrayOutputStream.toByteArray());
            arrayOutputStream.close();
            fs.close();
            inStream.close();
            return 0;
        } catch (Exception e) {
            Log.i("LoadSoBy", "copyFile Ex: " + e.toString());
            result = -1;
        } finally {
            if (arrayOutputStream != null) {
                try {
                    arrayOutputStream.close();
                } catch (IOException e) {
                }
            }
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                }
            }
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                }
            }
        }

        return result;
    }

}
