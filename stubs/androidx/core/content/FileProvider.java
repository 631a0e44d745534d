package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Stand-in for androidx.core's FileProvider (androidx core is not served here): the content Uri
 * under the given authority that names a file by its whole path (the "root" path of a provider).
 */
public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath("/root" + Uri.encode(file.getAbsolutePath(), "/")).build();
    }
}
