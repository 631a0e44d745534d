/*
 * Reads the widget UI configuration JSON and records each widget's settings in the shared static
 * widgetStatusMap, keyed by widget id. The text comes from a file under the root path, then from
 * an optional override directory, and finally from the app assets. loadWidgets picks which
 * top-level arrays to parse based on theme. Parsed entries are merged into the map, so a later
 * entry with the same id replaces an earlier one, and nothing here clears the map, so entries from
 * earlier loads stay. Each isStatusNEnabled check reports true only when that id is in the map
 * with a code of 0.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.autonavi.amapauto.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WidgetConfigLoader {
    public final static String TAG = "kb0";

    public final static String WIDGET_DIR = PathUtil.getRootPath() + "widget";
    public final static String CONFIG_FILE_PATH = WIDGET_DIR + "/widget_ui_config.txt";
    /**
     * Optional second directory tried when the main config file is missing. A null or empty value
     * skips it.
     */
    public static String overrideDir = null;

    /**
     * Shared by all callers and filled only by parseWidgetArray. The parse methods return this
     * same map rather than a new one.
     */
    public static HashMap<Integer, ParamHolder> widgetStatusMap = new HashMap<>();

    /**
     * Theme 1 reads jingmo_status, 2 reads xunhang_status and 3 reads daohang_status. Theme 4 and
     * any other value read all three arrays.
     */
    public static HashMap<Integer, ParamHolder> loadWidgets(Context context,int theme) {
        String strText = readConfigText(context, CONFIG_FILE_PATH);
        Logger.log(TAG, "jsonStr == " + strText);
        switch (theme) {
            case 1:
                parseJingmoStatus(strText);
                break;
            case 2:
                parseXunhangStatus(strText);
                break;
            case 3:
                parseDaohangStatus(strText);
                break;
            case 4:
                parseAllStatuses(strText);
                break;
            default:
                parseAllStatuses(strText);
                break;
        }
        return widgetStatusMap;
    }

    /**
     * Example: an entry with id 2 and code 0 gives true; a missing id 2, or any other code, gives
     * false.
     */
    public static boolean isStatus2Enabled() {
        if (widgetStatusMap == null) return false;
        ParamHolder widget = widgetStatusMap.get(2);
        return widget != null&&widget.code == 0;
    }

    public static boolean isStatus6Enabled() {
        if (widgetStatusMap == null) return false;
        ParamHolder widget = widgetStatusMap.get(6);
        return widget != null&&widget.code == 0;
    }

    public static boolean isStatus7Enabled() {
        if (widgetStatusMap == null) return false;
        ParamHolder widget = widgetStatusMap.get(7);
        return widget != null&&widget.code == 0;
    }

    public static boolean isStatus3Enabled() {
        if (widgetStatusMap == null) return false;
        ParamHolder widget = widgetStatusMap.get(3);
        return widget != null&&widget.code == 0;
    }

    public static boolean isStatus101Enabled() {
        if (widgetStatusMap == null) return false;
        ParamHolder widget = widgetStatusMap.get(101);
        return widget != null&&widget.code == 0;
    }

    public static boolean isStatus103Enabled() {
        if (widgetStatusMap == null) return false;
        ParamHolder widget = widgetStatusMap.get(103);
        return widget != null&&widget.code == 0;
    }


    /**
     * Invalid JSON returns null and leaves the map untouched. A missing key makes optJSONArray
     * return null, which parseWidgetArray treats as an empty array.
     */
    public static HashMap<Integer, ParamHolder> parseStatusArray(String jsonContent, String key) {
        try {
            JSONObject jsonConfig = new JSONObject(jsonContent);
            JSONArray jsonArray = jsonConfig.optJSONArray(key);
            return parseWidgetArray(jsonArray);
        } catch (JSONException e) {
            return null;
        }
    }

    public static HashMap<Integer, ParamHolder> parseXunhangStatus(String jsonContent) {
        return parseStatusArray(jsonContent, "xunhang_status");
    }

    public static HashMap<Integer, ParamHolder> parseJingmoStatus(String jsonContent) {
        return parseStatusArray(jsonContent, "jingmo_status");
    }

    public static HashMap<Integer, ParamHolder> parseDaohangStatus(String jsonContent) {
        return parseStatusArray(jsonContent, "daohang_status");
    }

    /**
     * Arrays are parsed in the order jingmo, xunhang, daohang, so for a shared id the daohang
     * entry is the one that stays.
     */
    public static HashMap<Integer, ParamHolder> parseAllStatuses(String jsonContent) {
        parseJingmoStatus(jsonContent);
        parseXunhangStatus(jsonContent);
        parseDaohangStatus(jsonContent);
        return widgetStatusMap;
    }


    public static HashMap<Integer, ParamHolder> parseWidgetArray(JSONArray jsonArray) {
        int length = jsonArray != null ? jsonArray.length() : 0;
        for (int i = 0; i < length; i++) {
            JSONObject widgetJsonObject = jsonArray.optJSONObject(i);
            // optInt gives 0 and optString gives "" when a field is missing, so an entry with no
            // id is stored under key 0.
            int id = widgetJsonObject.optInt("id");
            String group = widgetJsonObject.optString("category");
            String key = widgetJsonObject.optString("name");

            int val = widgetJsonObject.optInt("visibility");
            widgetStatusMap.put(id, new ParamHolder(id, group, key, val));
        }
        return widgetStatusMap;
    }

    public static String readConfigText(Context context, String filePath) {
        InputStream in = null;
        GrowableBuffer buffer = new GrowableBuffer(4000);
        try {
            // The path is passed through FileUtils.replaceIllegalChar before it is opened.
            String configFilePath = FileUtils.replaceIllegalChar(filePath);
            File configFile = new File(configFilePath);
            if(configFile.isFile() && configFile.exists()) {
                in = new FileInputStream(configFile);
            } else {
                // do/while(false) is used so that break can jump past the asset fallback once the
                // override file is opened.
                do {
                    if (!TextUtils.isEmpty(overrideDir)) {
                        String overrideFile = overrideDir + "/" + "widget_ui_config.txt";
                        File configOverrideFile = new File(overrideFile);
                        if (configOverrideFile.isFile() && configOverrideFile.exists()) {
                            in = new FileInputStream(configOverrideFile);
                            break;
                        }
                        Logger.log(TAG, "SelfUpdate配置文件缺失！");
                    }
                    if (in == null) {
                        Logger.log(TAG, "内存卡上配置文件缺失！");
                        // The asset text is returned as it is, without going through the buffer
                        // below.
                        return FileUtils.readStringFromAsets(context, "widget_ui_config.txt");
                    }
                } while (false);
            }

            // The stream is copied in 1024-byte chunks into a buffer created with room for 4000
            // bytes.
            byte[] tmp = new byte[1024];
            while (true) {
                int count = in.read(tmp);
                if (-1 == count) {
                    break;
                }
                buffer.write(tmp, 0, count);
            }

        } catch (Exception e) {
            // On an error, the method still returns whatever bytes were read before it, which may
            // be an empty string.
            Logger.log(TAG, "Exception={?}", e);
        } finally {
            try {
                if (null != in) {
                    in.close();
                    in = null;
                }
            } catch (IOException e) {
                Logger.log(TAG, "Exception={?}", e);
            }
        }
        // Decodes with the platform default charset, using only the bytes actually written to the
        // buffer.
        return new String(buffer.toByteArray(), 0, buffer.getSize());
    }
}
