/*
 * Computes CRC32 checksums with java.util.zip.CRC32, either over an existing file or while copying
 * an Android asset to a file path. Both methods stream through a 128 KiB buffer and feed each
 * chunk to the checksum. They log the outcome and close their streams through CloseUtil in a
 * finally block. Failures are logged and never thrown to the caller.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

public class CrcUtil {

    /**
     * 获取文件CRC32
     *
     * @return long crc32校验值
     */
    public static long computeCrc32(File f) {
        // A null file and any read failure, including a missing file, both yield 0 instead of an
        // exception.
        if (f == null) {
            return 0;
        }
        CRC32 crc32 = new CRC32();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            int length = 0;
            // 128 * 1024 = 131072 bytes per read; only the first length bytes of each read reach
            // the checksum, since the last chunk is usually shorter.
            byte[] b = new byte[128 * 1024];
            while ((length = fis.read(b)) != -1) {
                crc32.update(b, 0, length);
            }
            long crc32Value = crc32.getValue();
            Logger.d("CRCUtil", "getCRC32 crc32Value:" + crc32Value, new Object[0]);
            return crc32Value;
        } catch (IOException e) {
            Logger.e("CRCUtil", "getCRC32 exception:", e, new Object[0]);
            Log.e("CRCUtil", "getCRC32 exception:", e);
        } finally {
            CloseUtil.close(fis);
        }
        return 0;
    }

    /**
     * Result of an asset copy; both fields stay 0 unless the copy completes, because they are set
     * only after the loop.
     */
    public static class CopyResult {
        public long length = 0;
        public long crc32 = 0;
    }

    /**
     * 拷贝文件
     *
     * @param assetsName file src
     * @param filePath   文件地址
     */
    public static CopyResult copyAssetToFile(Context context, String assetsName, String filePath) {
        FileOutputStream out = null;
        InputStream assetsStream = null;
        CRC32 crc32 = new CRC32();
        CopyResult result = new CopyResult();
        try {
            // Any exception, such as a missing asset or an unwritable path, is caught below and
            // the zero-filled result is returned.
            assetsStream = context.getAssets().open(assetsName);
            out = new FileOutputStream(filePath);
            int byteCount = 0;
            long totalLength = 0;
            byte[] buffer = new byte[128 * 1024];
            //从文件中按字节读取内容，到文件尾部时read方法将返回-1
            while ((byteCount = assetsStream.read(buffer)) != -1) {
                //将读取的字节写入到输出流
                totalLength += byteCount;
                out.write(buffer, 0, byteCount);
                // The checksum covers exactly the bytes written, so it describes the copied file.
                crc32.update(buffer, 0, byteCount);
            }
            // Flushed before the totals are recorded, so the counted bytes have reached the output
            // stream.
            out.flush();

            result.crc32 = crc32.getValue();
            result.length = totalLength;
            Logger.d("CRCUtil", "copyFilesFromAssets file:" + assetsName, new Object[0]);
        } catch (Exception e) {
            Logger.e("CRCUtil", "copyFilesFromAssets exception:", e, new Object[0]);
            Log.e("CRCUtil", "copyFilesFromAssets exception:", e);
        } finally {
            CloseUtil.close(assetsStream);
            CloseUtil.close(out);
        }
        return result;
    }
}
