/*
 * Loads a JSON file from the path given at construction and turns it into an AdapterInfo. parse
 * calls readJson, fills in the version and channelFlag, attaches a DysmorphismInfo when the nested
 * object is present, and then validates the result. The result is accepted only when the version
 * is non-empty and channelFlag matches a fixed code shape. A missing file, an empty read, a JSON
 * error or a failed check all yield null, so callers test only for null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AdapterInfoParser {

    /**
     * readJson opens this path again on every parse call, so edits to the file are picked up by
     * later calls.
     */
    public String filePath;

    public String TAG = "AutoAdapterInfoParser";

    public AdapterInfoParser(String str) {
        this.filePath = str;
    }

    public final boolean isValid(AdapterInfo adapterInfo) {
        return adapterInfo != null && !TextUtils.isEmpty(adapterInfo.getVersion()) && isValidCode(adapterInfo.getChannelFlag());
    }

    public AdapterInfo parse() {
        JSONObject json = readJson();
        if (json != null) {
            try {
                AdapterInfo adapterInfo = new AdapterInfo();
                adapterInfo.setVersion(json.optString("version"));
                adapterInfo.setChannelFlag(json.optString("channelFlag"));
                JSONObject optJSONObject = json.optJSONObject("dysmorphismInfo");
                if (optJSONObject != null) {
                    // optInt returns 0 for any absent key, so a partial block still produces four
                    // insets, with the missing sides set to 0.
                    adapterInfo.setDysmorphismInfo(new DysmorphismInfo(optJSONObject.optInt("dysmorphismLeft"), optJSONObject.optInt("dysmorphismTop"), optJSONObject.optInt("dysmorphismRight"), optJSONObject.optInt("dysmorphismBottom")));
                }
                if (isValid(adapterInfo)) {
                    Logger.log(this.TAG, "parse = {?}", new Object[]{adapterInfo.toString()});
                    return adapterInfo;
                }
            } catch (Exception e) {
                Logger.logException(this.TAG, "parse", e, new Object[0]);
            }
        }
        return null;
    }

    public final boolean isValidCode(String str) {
        // Requires "C0" followed by exactly ten digits and nothing else: "C01234567890" passes,
        // while "C0123" and "X01234567890" fail.
        return !TextUtils.isEmpty(str) && Pattern.compile("C0\\d{10}").matcher(str).matches();
    }

    public final JSONObject readJson() {
        FileInputStream fileInputStream = null;
        try {
            File file = new File(this.filePath);
            if (!file.exists()) {
                Logger.log(this.TAG, "[{?}] not exist", new Object[]{this.filePath});
                return null;
            }
            fileInputStream = new FileInputStream(this.filePath);
            // The buffer is sized by available() and filled by a single read. A read that returns
            // 0 or -1 is treated as no data and yields null without parsing.
            byte[] bytes = new byte[fileInputStream.available()];
            if (fileInputStream.read(bytes) <= 0) {
                return null;
            }
            return new JSONObject(new String(bytes, "UTF-8"));
        } catch (Exception e) {
            Logger.logException(this.TAG, "getAdapterInfoJson", e, new Object[0]);
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    Logger.logException(this.TAG, "getAdapterInfoJson close input", e, new Object[0]);
                }
            }
        }
    }
}
