/*
 * Reports audio focus as granted without asking the system and maps values into two audio types.
 * It also looks for an update directory on a USB mount before falling back to the parent.
 */
package unnamed;

import android.media.AudioManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UsbStorageAdapter extends AfterAssembleDelegateImpl {

    @Override
    public int requestAudioFocus(int i, int i1, int i2, AudioManager.OnAudioFocusChangeListener audioFocusChangeListener) {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public int getCorrectedValue(int i) {
        // The range is inclusive: 0 and 40 give DEFAULT, while 41 or -1 give HIGH_RANGE.
        if (i >= 0 && i <= 40) {
            return AudioType.DEFAULT;
        } else {
            return AudioType.HIGH_RANGE;
        }
    }

    @Override
    public void setStreamType(int status) {
        super.setStreamType(status);
    }

    @Override
    public List<String> getUsbUpdataPath() {
        // Proceeds only if File.length() reports a positive value for the mount path. It then
        // takes the first entry from listFiles, whose order is unspecified, and uses it only if it
        // is a readable, writable directory. Any failed check falls back to the parent's paths.
        File file = new File("/mnt/usb/sda1");
        Logger.log("TAG_ADAPTER", "Acme:getAvailableExternalPaths ACME_UDISK_PATH= {?}", "/mnt/usb/sda1");
        if (file.length() > 0) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                File udiskTemp = files[0];
                if (udiskTemp.isDirectory() && udiskTemp.canRead() && udiskTemp.canWrite()) {
                    List<String> updatePaths = new ArrayList<>();
                    updatePaths.add(udiskTemp.getAbsolutePath());
                    Logger.log("TAG_ADAPTER", "Acme:udisk path= {?}", udiskTemp.getAbsolutePath());
                    return updatePaths;
                }
            }
        }
        return super.getUsbUpdataPath();
    }
}
