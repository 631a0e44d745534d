package unnamed;

import android.media.session.MediaSessionManager;

/**
 * Key implementation representing a remote user (package, pid, uid).
 */
public final class RemoteUserKey implements CacheKeyImpl {
    public final MediaSessionManager.RemoteUserInfo userInfo;

    /**
     * Constructs a key for the given remote user parameters.
     *
     * @param packageName package name
     * @param pid process id
     * @param uid user id
     */
    public RemoteUserKey(String packageName, int pid, int uid) {
        userInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteUserKey)) {
            return false;
        }
        RemoteUserKey that = (RemoteUserKey) o;
        // Equality and hash both come from RemoteUserInfo alone, so two keys with the same
        // package, pid and uid are interchangeable in a map.
        return userInfo.equals(that.userInfo);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(userInfo);
    }
}
