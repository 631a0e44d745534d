/*
 * Maps slot positions to function items chosen from a two-dimensional repository that each
 * subclass supplies. applyConfig stores a config string and clears all state. Parsing is lazy: the
 * getters call inflate, which parses at most once per applyConfig, in either positional form
 * ("1||2") or key-value form ("0^1|2^2"). setFunc checks every choice and records both the item
 * and its index, and toConfigString writes the indexes back in key-value form.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

/**
 * 功能项集合配置
 */
public abstract class FuncGroup {

    /**
     * Set from getGroupName() in the constructor, which runs before subclass field initializers,
     * so the name must not depend on subclass fields.
     */
    public final String logTag;
    /**
     * funcs and funcIndexes are filled together by setFunc, holding the chosen item and its index
     * under the same slot key.
     */
    public SparseArray<FuncItem> funcs = new SparseArray<>();
    public SparseIntArray funcIndexes = new SparseIntArray();
    /**
     * Stays -1 until inflate meets the first non-empty entry, then stays fixed for the rest of
     * that parse.
     */
    public int formMode = -1; // 0: 位置索引形式; 1: 键值对形式

    public boolean inflated = false;
    public String config = "";

    public FuncGroup() {
        this.logTag = getGroupName();
    }

    /**
     * Stores the string and drops earlier entries; when inflate is false, parsing waits until the
     * first getter call.
     */
    public boolean applyConfig(String configStr, boolean inflate) {
        config = configStr;
        inflated = false;
        formMode = -1;
        funcs.clear();
        funcIndexes.clear();
        if (inflate) {
            return inflate();
        }
        return true;
    }

    public SparseArray<FuncItem> getFuncs() {
        inflate();
        return funcs;
    }

    public final String getConfig() {
        return config;
    }

    public boolean inflate() {
        if (inflated) {
            return true;
        }
        // Set before parsing, so a config that fails is not parsed again until applyConfig resets
        // the flag.
        inflated = true;

        if (!TextUtils.isEmpty(getConfig())) {
            Logger.log(logTag, "inflate start, config={?}", getConfig());
            // Limit -1 keeps trailing empty entries: "1||" yields three entries, all counted
            // against the repository length, and the empty ones leave their slots unset.
            String[] splitFuncs = getConfig().split("\\|", -1);
            FuncItem[][] funcRepository = getFuncRepository();
            // Too many entries rejects the whole config, leaving no funcs, while inflated stays
            // true.
            if (splitFuncs.length > funcRepository.length) {
                Logger.log(logTag, "inflate fail, splitFuncs.length:{?}, "
                    + " func.length={?}", splitFuncs.length, funcRepository.length);
                return false;
            }

            for (int i = 0; i < splitFuncs.length; i++) {
                if (TextUtils.isEmpty(splitFuncs[i])) {
                    continue;
                }

                if (formMode == -1) {
                    // The first non-empty entry fixes the form for the whole string: "2^1|0^3" is
                    // key-value and "1|0" is positional; later entries are read by that form's
                    // rules.
                    formMode = splitFuncs[i].contains("^") ? 1 : 0;
                }

                if (formMode == 0) {
                    // 位置索引形式
                    setFunc(i, AppUtils.parseIntOrDefault(splitFuncs[i], -1));

                } else {
                    String[] params = splitFuncs[i].split("\\^");
                    // Needs exactly one key and one value: "1^2^3" and "1^" (a single part after
                    // split) skip only that entry.
                    if (params.length != 2) {
                        Logger.log(logTag, "error key-value form:{?}, raw:{?}", splitFuncs[i], getConfig());
                        continue;
                    }
                    int pos = AppUtils.parseIntOrDefault(params[0], -1);
                    if (pos < 0) {
                        Logger.log(logTag, "key is not the integer:{?}, raw:{?}", splitFuncs[i], getConfig());
                        continue;
                    }

                    setFunc(pos, AppUtils.parseIntOrDefault(params[1], -1));
                }
            }

            Logger.log(logTag, "inflate end");
        }

        return true;
    }

    public abstract FuncItem[][] getFuncRepository();

    /**
     * Always writes key-value form in ascending slot order, for example slots 0→3 and 2→1 give
     * "0^3|2^1". It reads funcIndexes without inflate, so after applyConfig(s, false) with no
     * getter call it returns "".
     */
    public String toConfigString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0;i < funcIndexes.size();i++) {
            if (builder.length() > 0) {
                builder.append("|");
            }
            int pos = funcIndexes.keyAt(i);
            int val = funcIndexes.valueAt(i);
            builder.append(pos);
            builder.append("^");
            builder.append(val);
        }
        return builder.toString();
    }

    /**
     * Rejects a slot outside the repository or an item index outside that slot's row and leaves
     * existing state unchanged; a valid call replaces any earlier choice for the slot.
     */
    public final boolean setFunc(int keyIndex, int funIndex) {
        FuncItem[][] funcRepository = getFuncRepository();
        if (funcRepository.length <= keyIndex || keyIndex < 0) {
            Logger.log(logTag, "setAdapterFunc fail, position = {?}, funcRepository length = {?}", keyIndex);
            return false;
        }

        if (funcRepository[keyIndex].length <= funIndex || funIndex < 0) {
            Logger.log(logTag, "setAdapterFunc fail, funIndex = {?}, funcRepository[{?}] length = {?}", keyIndex, funIndex);
            return false;
        }

        FuncItem funcItem = funcRepository[keyIndex][funIndex];
        funcs.put(keyIndex, funcItem);
        funcIndexes.put(keyIndex, funIndex);
        Logger.log(logTag, "setAdapterFunc, position = {?}, funcIndex = {?}", keyIndex, funIndex);
        return true;
    }

    abstract public int getType();

    abstract public String getGroupName();

    public FuncItem getFunc(int index) {
        inflate();
        return funcs.get(index);
    }

    public SparseIntArray getFuncIndexes() {
        inflate();
        return funcIndexes;
    }

    public void copyFrom(FuncGroup from) {
        // from.getFuncIndexes() in each loop test inflates from before its raw array is read. Each
        // pair is checked again against this group's repository, and slots that from does not set
        // keep their current value.
        for (int i = 0; i < from.getFuncIndexes().size(); i++) {
            setFunc(from.funcIndexes.keyAt(i), from.funcIndexes.valueAt(i));
        }
    }
}
