/*
 * Collects writable subdirectories of /mnt/media_rw as USB update paths, skipping one named
 * sdcard; when none qualifies, the parent's list is used.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UsbPathFinder extends DefaultFuncGroup {

    @Override
    public List<String> getUsbUpdataPath() {
        List<String> usbPath = new ArrayList<>(); // 存放usb设备的路径
        boolean flag = false;

        File mediaRw = new File("/mnt/media_rw");
        try {
            File[] directory = mediaRw.listFiles();
            if (directory != null && directory.length > 0) {
                for (File dir : directory) {
                    if (dir.isDirectory() && dir.canWrite() && !"sdcard".equals(dir.getName()) && !"/".equals(dir.getName())) {
                        usbPath.add(dir.getPath());
                        flag = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // flag is set only when a path was added, so an empty directory, a null listing or a
        // caught exception all fall back to super.
        if (!flag) {
            return super.getUsbUpdataPath();
        }
        return usbPath;
    }

}
