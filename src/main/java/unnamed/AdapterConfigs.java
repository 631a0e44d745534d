package unnamed;

import android.util.SparseArray;

/**
 * Maps the numbered config entries of a business type 0 adapter record to the FuncConfig keys that
 * they set. The numbering of the repository's entries is not part of this program, so the map
 * starts empty; records of business type 1 name their FuncConfig keys themselves ("key=value").
 */
public class AdapterConfigs {
    public static final SparseArray<String> configMap = new SparseArray<>();
}
