/*
 * Picks one of two key implementations by the running API level and delegates equality and hashing
 * to it. Two keys are therefore equal only when their implementations are equal.
 */
package unnamed;

import android.os.Build;

public final class CacheKey {
    public CacheKeyImpl impl;

    public CacheKey(String uniqueIdentifier, int sourcePosition, int keyIdNonce) {
        // API 28 and above build a RemoteUserKey; lower levels build a CacheKeyLegacy from the
        // same three arguments.
        if (Build.VERSION.SDK_INT >= 28) {
            impl = new RemoteUserKey(uniqueIdentifier, sourcePosition, keyIdNonce);
        } else {
            impl = new CacheKeyLegacy(uniqueIdentifier, sourcePosition, keyIdNonce);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) o;
        return impl.equals(cacheKey.impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
