/*
 * Holds string settings kept in the TurboConfig store and applies declared configuration strings
 * to that store. StringConfig writes its value through to the store each time it changes to a
 * different value, and never writes null. finishLoad always applies the function declaration
 * string, and applies the UI declaration string only when the warn setting is not checked.
 */
package com.autonavi.eaglet.surfacemng.cfg;

import androidx.annotation.Keep;

import com.autonavi.eaglet.surfacemng.Adapter;

@Keep
public class ConfigHmi {
    /**
     * A Config.Item whose value is mirrored in the TurboConfig store under its own name.
     */
    public static class StringConfig extends Config.Item {

        public StringConfig(String name, String defValue, boolean persist) {
            super(name, defValue);
            // With persist true the default is written during construction, which for the static
            // fields below means when ConfigHmi is initialized; a null default is skipped by
            // persistValue.
            if (persist) {
                persistValue();
            }
        }

        public String getStoredValue() {
            // Reads the store directly with an empty-string default, apart from the value held in
            // memory.
            return Adapter.TurboConfig().getValue(name, "");
        }


        @Override
        public void setValue(String value) {
            // An equal non-null value returns early so the store is not written again; null always
            // goes on to super.setValue.
            if (value != null && value.equals(getValue())) {
                Config.debugLog(String.format("set same value %s=%s", name, value));
                return;
            }
            super.setValue(value);
            persistValue();
        }

        public void persistValue() {
            if (getValue() == null) {
                return;
            }

            boolean ret = Adapter.TurboConfig().setValue(name, getValue());
            Config.debugLog(String.format("setString ret=%b", ret));
        }
    }

    public static final String TAG_VER_DEVELOP = "sm_is_verDevelop";
    public static final String TAG_FN_WRITE = "sm_func_config_write_enable";
    public static final StringConfig CONFIG_sm_eagletVariables =
            new ConfigHmi.StringConfig("sm_eagletVariables", null, false);
    public static final StringConfig CONFIG_u_forebackState =
            new ConfigHmi.StringConfig("u_forebackState", ConfigHmiVar.STATE_INVALID, true);
    public static final StringConfig CONFIG_u_wndFocusState =
            new ConfigHmi.StringConfig("u_wndFocusState", ConfigHmiVar.STATE_INVALID, false);

    public static void preLoad() {
    }

    public static void finishLoad() {
        initFnUIConfig();
    }

    /**
     * 是否检查提醒弹窗
     */
    public static boolean isWarnChecked() {
        String value = "0";
        value = Adapter.TurboConfig().getValue("warn", value);
        Config.debugLog("WarnChecked: " + value);
        // Only the exact strings "1" or "true" count as checked; "TRUE", "yes" or "0" all give
        // false.
        return value.equals("1") || value.equals("true");
    }

    public static void initFnUIConfig() {
        setFnConfigByDeclare();

        if (!isWarnChecked()) {
            setUiConfigByDeclare();
        }
    }

    // 按照字符串方式设置配置
    public static void setFnConfigByDeclare() {

        if (smDeclareFnConfig.getValue() == null
                || smDeclareFnConfig.getValue().length() == 0) {
            return;
        }

        // The bar is escaped because split takes a regex. Each entry is split on "=" and only the
        // first two parts are used, so "a=1|b=x=y|c|d=" writes a=1 and b=x, while c and d= give
        // fewer than two parts and are skipped.
        String[] configsToSet = smDeclareFnConfig.getValue().split("\\|");
        if (configsToSet == null) {
            return;
        }

        // Both flags are raised around the writes and cleared in reverse order afterwards. An
        // exception thrown by a write would skip the clearing.
        VarBuilder.setEagletVariable(TAG_VER_DEVELOP, 1);
        VarBuilder.setEagletVariable(TAG_FN_WRITE, 1);
        for (String config : configsToSet) {
            String[] kv = config.split("=");
            if (kv.length >= 2) {
                boolean ret = Adapter.TurboConfig().setValue(kv[0], kv[1]);
                Config.debugLog(String.format("setFnConfig %s=%s, %b", kv[0], kv[1], ret));
            }
        }
        VarBuilder.setEagletVariable(TAG_FN_WRITE, 0);
        VarBuilder.setEagletVariable(TAG_VER_DEVELOP, 0);
    }

    // 按照字符串方式设置配置
    public static void setUiConfigByDeclare() {

        if (smDeclareUIConfig.getValue() == null
                || smDeclareUIConfig.getValue().length() == 0) {
            return;
        }

        // Parsed the same way as the function declarations, so "k=v|w" writes k=v and skips w.
        String[] configsToSet = smDeclareUIConfig.getValue().split("\\|");
        if (configsToSet == null) {
            return;
        }

        for (String config : configsToSet) {
            String[] kv = config.split("=");
            if (kv.length >= 2) {
                // UI entries are written with no flag raised; function entries with the two
                // function-write flags.
                boolean ret = Adapter.TurboConfig().setValue(kv[0], kv[1]);
                Config.debugLog(String.format("setUIConfig %s=%s, %b", kv[0], kv[1], ret));
            }
        }
    }

    // 功能开关项
    public static final Config.DeclaredItem smDeclareFnConfig =
            new Config.DeclaredItem("sm_def_fn_config");

    // UI配置项
    public static final Config.DeclaredItem smDeclareUIConfig =
            new Config.DeclaredItem("sm_def_ui_config");
}
