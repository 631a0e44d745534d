/*
 * Resolves command 40005 to a storage path. It searches the enumerated storage list first and then
 * the system's mounted paths, and returns null when neither yields a candidate.
 */
package unnamed;

import android.text.TextUtils;

import com.autonavi.amapauto.offline.model.StorageInfo;

import java.util.ArrayList;
import java.util.List;

public class ExternalStoragePathProvider extends AfterAssembleDelegateImpl {

    // 40005: external storage directory
    @Override
    public String getStringValue(int key) {
        if (key != 40005) {
            return super.getStringValue(key);
        }
        ArrayList<StorageInfo> storageInfos = AdapterStorageUtil.enumExternalSdCards(JniContext.getInstance().getContext());
        String innerPath = null;


        // innerPath ends as the path of the last entry flagged 0. When no such entry has a
        // non-empty path, it falls back to the base storage directory, and both later searches
        // compare candidates against it.
        if (storageInfos != null && storageInfos.size() > 0) {
            for (StorageInfo obj : storageInfos) {
                if (obj.isExternalCard == 0) {
                    innerPath = obj.path;
                }
            }
            if (TextUtils.isEmpty(innerPath)) {
                innerPath = PathUtil.getStorageBaseDir().getAbsolutePath();
            }
            // Only entries flagged 1 are tried, and the first one that passes every check below is
            // returned.
            for (StorageInfo obj : storageInfos) {
                if (obj.isExternalCard != 1) {
                    continue;
                }
                if (AdapterStorageUtil.isSamePath(obj.path, innerPath)
                        && !obj.path.contains("/emulated/")
                        && AdapterStorageUtil.isValidPath(obj.path)
                        && !AdapterStorageUtil.isSamePath(innerPath, obj.path)
                        && AdapterStorageUtil.checkPathType(obj.path, AdapterStorageUtil.StorageType.DATA)) {
                    return obj.path;
                }
            }
        }
        // This step is reached when the list gives no result, and innerPath is still null if the
        // list was null or empty. The first mounted path that is outside /emulated/ and media_rw,
        // valid, different from innerPath and a DATA location wins.
        List<String> mountedPaths = AdapterStorageUtil.getMountedPaths();
        if (mountedPaths != null && mountedPaths.size() > 0) {
            for (String path : mountedPaths) {
                if (path != null
                        && !path.contains("/emulated/")
                        && AdapterStorageUtil.isValidPath(path)
                        && !AdapterStorageUtil.isSamePath(innerPath, path)
                        && AdapterStorageUtil.checkPathType(path, AdapterStorageUtil.StorageType.DATA)
                        && !path.contains("media_rw")) {
                    return path;
                }
            }
        }
        return null;
    }

}
