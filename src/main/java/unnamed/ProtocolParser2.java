package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * The text form of a standard broadcast used for simulation samples: "KEY_TYPE=10027, EXTRA_TYPE=1"
 * when written from an intent (the collector turns "=" into ":"), and read back from the
 * "name:value" form into name/value pairs.
 */
public class ProtocolParser2 {

    /**
     * The key type first, then the extras by name.
     */
    public static String parse(int keyType, Intent intent) {
        StringBuilder builder = new StringBuilder("KEY_TYPE=").append(keyType);
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                if (!"KEY_TYPE".equals(key)) {
                    builder.append(", ").append(key).append('=').append(extras.get(key));
                }
            }
        }
        return builder.toString();
    }

    /**
     * Each pair as a two-element array; a part without a colon is skipped. The version is logged
     * only: every version so far writes the same form.
     */
    public static ArrayList<String[]> parse(String content, String version) {
        Logger.log("[ALSimulate] ProtocolParser", "parse version = {?}", version);
        ArrayList<String[]> params = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return params;
        }
        for (String part : content.split(",")) {
            int colon = part.indexOf(':');
            if (colon > 0) {
                params.add(new String[]{part.substring(0, colon).trim(), part.substring(colon + 1).trim()});
            }
        }
        return params;
    }

    /**
     * The KEY_TYPE of the content; throws NumberFormatException when it has none.
     */
    public static int parseProtocolId(String content, String version) {
        for (String[] param : parse(content, version)) {
            if ("KEY_TYPE".equals(param[0])) {
                return Integer.parseInt(param[1]);
            }
        }
        throw new NumberFormatException("no KEY_TYPE in " + content);
    }
}
