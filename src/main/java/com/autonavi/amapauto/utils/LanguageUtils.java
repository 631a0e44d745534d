/*
 * Sends language changes to native code, choosing between two native calls by a channel flag. It
 * also resolves the current language, from a channel value or else from the system locale.
 */
package com.autonavi.amapauto.utils;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import unnamed.ChannelManager;
import unnamed.JniContext;
import unnamed.Logger;

public class LanguageUtils {

    public static boolean isNoLimit() {
        return ChannelManager.getSharedInstance().hasValue(10047);
    }

    public static void notifyLanageChange(String lang) {
        boolean langChangeNoLimit = ChannelManager.getSharedInstance().hasValue(10047);
        Logger.log("LanguageUtils", "notifyLanageChange ={?} ,langChangeNoLimit = {?}", lang, langChangeNoLimit);
        // When channel key 10047 is present, the no-limit native call is used, and otherwise the
        // ordinary one. isNoLimit reads the same key.
        if (langChangeNoLimit) {
            nativeNotifyLangChangeNoLimit(lang);
        } else {
            nativeNotifyLangChange(lang);
        }
    }

    public static native void nativeNotifyLangChange(String lang);

    public static native void nativeNotifyLangChangeNoLimit(String lang);

    /**
     * 获取当前系统语言
     */
    public static String getCurLanguage() {
        String result = null;
        // A non-null channel value for key 40010 takes precedence over the system locale.
        result = ChannelManager.getSharedInstance().getStringValue(40010);//本地通道获取
        if (result != null) {
            return result;
        }
        Locale locale = null;
        // Android 7.0及以上从LocaleList获取首选语言
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = JniContext.getInstance().getContext().getResources().getConfiguration().locale;
        }

        if (locale != null) {
            String language = locale.getLanguage();
            Logger.log("LanguageUtils", "getCurLanguage ={?}", language);
            return language;
        }
        return "zh";
    }
}
