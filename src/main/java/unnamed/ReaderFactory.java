package unnamed;

import java.io.File;

/**
 * Chooses a reader for a file and its patches by device state: null without device info, a
 * streaming reader on rooted devices, otherwise an upload task.
 */
public final class ReaderFactory {
    public ZipReader create(File file, File[] patches, DeviceInfo2 deviceInfo2) {
        if (deviceInfo2 == null) {
            return null;
        }

        if (deviceInfo2.isRooted()) {
            return new StreamingZipReader(file, patches, deviceInfo2);
        }

        return new FileUploadTask(file, patches, deviceInfo2);
    }
}
