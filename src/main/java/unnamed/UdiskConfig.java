/*
 * Looks for a writable USB drive directory under a fixed mount point, falling back to the base
 * class's paths. It grants audio focus without calling AudioManager at all.
 */
package unnamed;

import android.media.AudioManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UdiskConfig extends AfterAssembleDelegateImpl {
    @Override
    public void setStreamType(int priority) {
        super.setStreamType(priority);
    }

    @Override
    public List<String> getUsbUpdataPath() {
        String UDISK_PATH = "/mnt/usb/sda1";
        File uDiskPathFile = new File(UDISK_PATH);
        Logger.log(logTag, "Kestrel:getAvailableExternalPaths KESTREL_UDISK_PATH= {?}", new Object[]{UDISK_PATH});
        // Java leaves File.length unspecified for a directory, so this check depends on the
        // platform. A value of 0 goes straight to the base class.
        if (uDiskPathFile.length() > 0) {
            File[] files = uDiskPathFile.listFiles();
            if (files != null && files.length > 0) {
                // Only the first listed entry is considered, and listFiles gives no order. It must
                // be a readable, writable directory, or the base class's list is returned.
                File uDiskPath = files[0];
                if (uDiskPath.isDirectory() && uDiskPath.canRead() && uDiskPath.canWrite()) {
                    List<String> paths = new ArrayList<>();
                    paths.add(uDiskPath.getAbsolutePath());
                    Logger.log(logTag, "Kestrel:udisk path= {?}", new Object[]{uDiskPath.getAbsolutePath()});
                    return paths;
                }
            }
        }
        return super.getUsbUpdataPath();
    }

    @Override
    public int requestAudioFocus(int streamType, int durationHint, int flags, AudioManager.OnAudioFocusChangeListener listener) {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
}
