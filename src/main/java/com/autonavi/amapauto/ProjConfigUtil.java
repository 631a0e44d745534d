/*
 * Builds the JSON project configuration string that loadConfig returns. loadConfigContent reads a
 * test file under PathUtil.rootPath if it exists and is non-empty, and otherwise reads the
 * ProjConfig.json asset. adjustPath then rewrites the directory entries in that text. The static
 * fields configPath, updateUiPath, updateLibPath and isUpdateMode are shared state that adjustPath
 * reads on every call, so they must be set before loadConfig runs. A parse failure makes
 * adjustPath return null, which loadConfig turns into a RuntimeException.
 */
package com.autonavi.amapauto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.autonavi.amapauto.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CloseUtil;
import unnamed.LogUtil;
import unnamed.Logger;
import unnamed.JniContext;
import unnamed.PathUtil;

/**
 * project configuration util
 */
public class ProjConfigUtil {
    /**
     * Written as ConfigPath only in update mode and only when non-null; the same rule applies to
     * updateLibPath (UpdateLibPath) and updateUiPath (GFrame.UpdateUiPath).
     */
    public static String configPath;

    /* ui */
    public static String updateUiPath;

    /* lib */
    public static String updateLibPath;

    /**
     * true: 更新模式，写入已设置的动态库、配置和 UI 更新路径
     * false: 普通模式，只写入 LibraryPath
     */
    public static boolean isUpdateMode;

    /**
     * 替换配置文件中的相关目录
     */
    public static String adjustPath(String configContent) {
        // getJSONObject and getString throw JSONException when GFrame, Log or LogPath is missing
        // or has the wrong type, so such a config ends in the catch and returns null; an empty
        // string also fails to parse.
        try {
            JSONObject object = new JSONObject(configContent);

            if (isUpdateMode) {
                if (updateLibPath != null) {
                    object.put("UpdateLibPath", updateLibPath);
                }

                object.put("LibraryPath", PathUtil.getNativeLibraryDir());

                if (configPath != null) {
                    object.put("ConfigPath", configPath);
                }

                // 更新 ui
                if (updateUiPath != null) {
                    object.getJSONObject("GFrame").put("UpdateUiPath", updateUiPath);
                }
            } else {
                object.put("LibraryPath", PathUtil.getNativeLibraryDir());
            }

            // UiPath is set in both modes to the app's native library directory with a trailing
            // slash.
            object.getJSONObject("GFrame").put("UiPath", getNativeLibraryPath());

            JSONObject objectLog = object.getJSONObject("Log");
            String logPath = objectLog.getString("LogPath");
            String sdPath = PathUtil.getInnerSdcardPath();

            // The added separator is only saved back when sdPath is non-null; otherwise LogPath
            // keeps its stored form. Example: LogPath "/sdcard/amap" with sdPath "/storage/x"
            // becomes "/storage/x/amap/".
            if (!logPath.endsWith(File.separator)) {
                logPath += File.separator;
            }

            // 将 "/sdcard" 替换为外部存储路径
            if (sdPath != null) {
                objectLog.put("LogPath", logPath.replace("/sdcard", sdPath));
            }

            return object.toString();
        } catch (JSONException e) {
            Logger.error("ProjConfig", "adjustPath failed.", e);
        }

        return null;
    }

    public static String readFileContent(String path) {
        StringBuilder content = new StringBuilder();
        BufferedReader reader = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(new File(FileUtils.cleanIllegalString(path)));

            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            String line;
            // readLine strips line breaks and none are added back; on IOException the text read so
            // far, possibly empty, is returned.
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtil.close(reader);
            CloseUtil.close(inputStream);
        }

        return content.toString();
    }

    @Keep
    public static String loadConfig() {
        String configContent = loadConfigContent(JniContext.getInstance().getContext());
        String finalConfig = adjustConfigPaths(configContent);
        if (TextUtils.isEmpty(finalConfig)) {
            throw new RuntimeException("load ProjConfig failed: content is empty!");
        }

        return finalConfig;
    }

    /**
     * 加载配置文件
     */
    public static String loadConfigContent(Context ctx) {
        // load config from path
        String configContent = "";

        String configPathAS = PathUtil.rootPath + "proj_test/ProjConfig.json";
        // The file under rootPath takes priority; if it exists but is empty, loading falls through
        // to the asset.
        if (configPathAS.startsWith(PathUtil.rootPath) && new File(configPathAS).exists()) {
            configContent = readFileContent(configPathAS);
            if (!TextUtils.isEmpty(configContent)) {
                Logger.log("load " + configPathAS, 0, false, false, 4, 0, 0);
                return configContent;
            }
        }

        // 从 assets 加载
        StringBuilder res = new StringBuilder();

        InputStream inputStream = null;
        try {
            inputStream = ctx.getAssets().open("ProjConfig.json");

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            String line;
            while ((line = reader.readLine()) != null) {
                res.append(line);
            }
            reader.close();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        } finally {
            CloseUtil.close(inputStream);
        }

        // Returns "" if the asset can't be opened, and loadConfig then fails in adjustPath.
        return res.toString();
    }

    public static String adjustConfigPaths(String config) {
        return adjustPath(config);
    }

    /**
     * 获取应用的 native 库目录
     */
    public static String getNativeLibraryPath() {
        return JniContext.getInstance().getContext().getApplicationInfo().nativeLibraryDir + "/";
    }
}
