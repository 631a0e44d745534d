/*
 * Adapts behaviour to the running device using the model name, a kernel build token from
 * /proc/version and a bundled properties file. getStringValue(15111) resolves a channel code. It
 * tries the kernel token first, then the model name or a segment of the token, and asDelegate
 * feeds that code to ModuleFactory. One model bypasses the lookup with a fixed code and its own
 * delegate. Unhandled keys go to the parent.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInteraction extends AfterAssembleDelegateImpl {

    public DeviceInteraction() {
        setFallbackParams(150, 0, 150, 0);
    }

    @Override
    public ServiceInterface asDelegate() {
        ServiceInterface resolveChannel;
        if ("FeigeA950".equals(Build.MODEL)) {
            // asDelegate is called on the new instance, but the instance itself is returned rather
            // than that call's result.
            LowDelayInteractionImpl lowDelay = new LowDelayInteractionImpl();
            resolveChannel = lowDelay;
            lowDelay.asDelegate();
        } else {
            // The code string may come from super.getStringValue when no lookup succeeds.
            resolveChannel = ModuleFactory.create(getStringValue(15111), this);
        }
        return resolveChannel;
    }

    @Override
    public int getCorrectedValue(int keyCode) {
        // Codes above 100 map to EXTENDED, e.g. 101; 100 and below, negatives included, map to
        // DEFAULT.
        if (keyCode > 100) {
            return AudioType.EXTENDED;
        }
        return AudioType.DEFAULT;
    }

    /**
     * Exact, case-sensitive match against eight model names; null returns false.
     */
    public final boolean isKnownModel(String model) {
        return "HlydV96".equals(model) || "HlydV98".equals(model)
                || "HlydV98P".equals(model) || "HlydV98I".equals(model)
                || "GsX98".equals(model) || "A800".equals(model)
                || "FeigeA920".equals(model)
                || "Plus-4G".equals(model);
    }

    @Override
    public boolean hasValue(int i) {
        if (i != 10002) {
            return super.hasValue(i);
        }
        // Key 10002 is answered from the persisted screen-full property, and is false when the
        // property is unset.
        return SystemPropertyUtils.getBooleanProperty(
                "persist.sys.screen_full", false);
    }

    @Override
    public String getStringValue(int i) {
        if (i == 15111) {
            String str = "";
            String model = Build.MODEL;
            String readKernelVersion = readKernelVersion();
            // Loaded before the model check, so the file is read even for the model that uses a
            // fixed code.
            Properties properties = loadProperties("xiaojing.properties",
                    JniContext.getInstance().getApplication().getApplicationContext());
            if ("FeigeA950".equals(model)) {
                str = "C08010017006";
            } else {
                // For listed models the kernel token wins and the model name is the fallback key.
                if (isKnownModel(model) && properties != null) {
                    if (!TextUtils.isEmpty(readKernelVersion)) {
                        str = properties.getProperty(readKernelVersion);
                    }
                    if (TextUtils.isEmpty(str)) {
                        str = properties.getProperty(model);
                    }
                } else if (properties != null && !TextUtils.isEmpty(readKernelVersion)) {
                    // Unlisted models are looked up only by kernel token; with no token, str stays
                    // empty and the parent answers.
                    str = properties.getProperty(readKernelVersion);
                    if (TextUtils.isEmpty(str)) {
                        str = getSegmentValue(readKernelVersion, '_', 0, properties);
                    }
                }
            }
            // Null or empty results fall through to the parent, so an absent property never
            // overrides the parent's value.
            if (!TextUtils.isEmpty(str)) {
                return str;
            }
        }
        return super.getStringValue(i);
    }

    // Parses the first two lines of /proc/version and returns the 4th word of the build-date group.
    public static String readKernelVersion() {
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/version"), 256);
            String str;
            try {
                // Joins the first two lines with a space so the pattern sees them as one string.
                str = bufferedReader.readLine() + " " + bufferedReader.readLine();
            } finally {
                bufferedReader.close();
            }
            // The pattern must match the whole string. The result is taken from capture group 5,
            // the group between the multi-word group 4 and the trailing text.
            Matcher matcher = Pattern.compile("\\w+\\s+" + "\\w+\\s+" +
                    "([^\\s]+)\\s+" + "\\(([^\\s@]+(?:@[^\\s.]+)?)\\)\\s+" +
                    "\\((?:[^(]*\\([^)]*\\))*[^)]*\\)\\s+" + "([^\\s]+)\\s+" +
                    "(?:SMP\\s+)?" + "(?:PREEMPT\\s+)?" +
                    "(\\w+\\s+\\w+\\s+\\w+\\s+[^\\s]+\\s+\\w+\\s+\\w+\\s+)" +
                    "(\\w+\\s+\\w+\\s+[^\\s]+\\s[^\\)]+\\))\\s+" + "(.+)").matcher(str);
            if (!matcher.matches()) {
                Logger.log("TAG_ADAPTER", "Regex did not match on /proc/version: {?}", new Object[]{str});
            } else {
                if (matcher.groupCount() >= 4) {
                    Logger.log("TAG_ADAPTER", "get version {?} ", new Object[]{matcher
                            .group(5)});
                    // Group 5 is split on single spaces and token index 3 is stripped of
                    // parentheses, e.g. "a b c (d)" gives "d"; fewer than four tokens throws, and
                    // the catch returns null.
                    return matcher.group(5).split(" ")[3].replace("(", "").replace(")", "");
                }
                Logger.log("TAG_ADAPTER", "Regex match on /proc/version only returned {?} {?}", new Object[]{Integer.valueOf(matcher.groupCount()), " groups"});
            }
        } catch (Exception e) {
            // Any failure, a missing /proc/version included, ends in null.
            Logger.log("TAG_ADAPTER", "IO Exception when getting kernel version for Device Info screen {?}", new Object[]{e});
        }
        return null;
    }
}
