/*
 * Uploads the dump file held by the ZipReader base. After a validity check, it derives an object
 * key from the file and hands the key, the file and this task to a new FileUploader.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;

public class FileUploadTask extends ZipReader {

    public FileUploadTask(File dumpFile, File[] lastLogDir, DeviceInfo2 deviceInfo) {
        super(dumpFile, lastLogDir, deviceInfo);
    }

    /**
     * 上传流程：先计算文件的 key，再交给 FileUploader 上传文件。
     */
    @Override
    public void upload() {
        if (!isValid()) {
            DumpLog.dumpCrash("upload file param error");
            return;
        }
        //文件上传
        String ossObjectKey = EventRouter.computeFileKey(file);
        // A null or empty key ends the upload here without logging, unlike the validity failure
        // above.
        if (TextUtils.isEmpty(ossObjectKey)) return;
        FileUploader fUploader = new FileUploader();
        fUploader.uploadFile(ossObjectKey, file, this);
    }
}
