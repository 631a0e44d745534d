package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The installed apk's own classes.dex, copied out once into the app's "patch" directory, which
 * the self-update library patches against.
 */
public class PatchFileUtil {

    public static String extractBaseApkDex(Context context) throws IOException {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        File target = new File(context.getDir("patch", Context.MODE_PRIVATE), "base_classes.dex");
        if (!target.exists()) {
            try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
                ZipEntry entry = apk.getEntry("classes.dex");
                if (entry == null) {
                    throw new IOException("no classes.dex in " + apk.getName());
                }
                File tmp = new File(target.getPath() + ".tmp");
                try (InputStream in = apk.getInputStream(entry); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                if (!tmp.renameTo(target)) {
                    tmp.delete();
                    throw new IOException("could not rename " + tmp + " to " + target);
                }
            }
        }
        return target.getAbsolutePath();
    }
}
