/*
 * File callback that only logs each ready slice's path and ignores upload errors.
 */
package unnamed;

import java.io.File;

public class SliceUploadListener implements FileCallback {
    @Override
    public void onFileReady(File file) {
        // The logged duration is the constant 20, not read from the file.
        Logger.log("[AMR]Uploader", String.format("receive slice file:%s for %d seconds", file.getAbsolutePath(), 20));
    }

    public void onUploadError(String errMsg) {
    }
}
