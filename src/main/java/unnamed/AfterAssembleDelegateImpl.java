/*
 * Answers keyed configuration lookups for a head-unit delegate, overriding a few integer, boolean
 * and string keys and passing all others to AssembleDelegateImpl. startup() parses the file at
 * getLabel() into mainParams before running the parent's startup, and getCarInfo() returns that
 * value, so it is null before startup or when parsing yields nothing. fallbackParams, filled by
 * setFallbackParams, answers the four margin keys of getIntValue. getSegmentValueFromAsset chains
 * loadProperties and getSegmentValue to map one delimited segment of a string to a value in an
 * asset properties file.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Properties;

public class AfterAssembleDelegateImpl extends AssembleDelegateImpl implements ILabelProvider, Titled {
    public final String logTag = getClass().getSimpleName();
    /**
     * Read from JniContext once, when the instance is built.
     */
    public Context appContext = JniContext.getInstance().getContext();
    /**
     * Set only by setFallbackParams; while it is null, getIntValue keys 30001 to 30004 fall
     * through to the parent.
     */
    public DysmorphismInfo fallbackParams;
    /**
     * Filled during startup(); stays null if the parsed file gives no dysmorphism info.
     */
    public DysmorphismInfo mainParams;

    @Override
    public String getLabel() {
        // Path handed to AdapterInfoParser in startup().
        return "/system/etc/AutoAdapterInfo";
    }

    @Override
    public float getFloatValue(int i) {
        return super.getFloatValue(i);
    }

    public String getSegmentValueFromAsset(String str, char c, int i, String str2) {
        // If the asset cannot be opened, loadProperties returns null and the result is null.
        return getSegmentValue(str, c, i, loadProperties(str2, JniContext.getInstance().getContext()));
    }

    @Override
    public final String getName2() {
        // Calls the parent's getStringValue directly, so no getStringValue override in this class
        // or a subclass is consulted for this key.
        return super.getStringValue(15111);
    }

    @Override
    public boolean isReady3() {
        Logger.log("BaseAfterAssembleDelegateImpl", "BaseAfterAssembleDelegateImpl getSocolEnabled", new Object[0]);
        // Always false, whatever the parent would answer.
        return false;
    }

    public Properties loadProperties(String str, Context context) {
        // Exceptions are printed, not thrown. If open() fails the result is null; if load() fails
        // part way, the partly filled Properties is still returned because it was assigned before
        // loading.
        Properties properties = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(str);
            if (inputStream != null) {
                properties = new Properties();
                properties.load(inputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtil.closeQuietly(inputStream);
        }
        return properties;
    }

    // Looks up the text between the (i + 1)-th and (i + 2)-th occurrence of the delimiter in the properties.
    public String getSegmentValue(String str, char c, int i, Properties properties) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        char[] charArray = str.toCharArray();
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // Example: str "a_b_c", c '_', i 0: the '_' at index 1 sets i4 = 1, the '_' at index 3
        // stops the loop with i2 = 3, so the key is "b" and its property value is returned.
        while (true) {
            if (i2 >= charArray.length) {
                // Reaching the end before the (i + 2)-th delimiter resets i2 to 0, which the check
                // below turns into null.
                i2 = 0;
                break;
            }
            if (charArray[i2] == c) {
                i3++;
            }
            if (i3 != i + 1 || i4 != 0) {
                if (i3 == i + 2) {
                    break;
                }
            } else {
                // Records the index of the (i + 1)-th delimiter; the key starts one character
                // after it.
                i4 = i2;
            }
            i2++;
        }
        if (i4 == 0 || i2 == 0 || i4 >= i2) {
            return null;
        }
        String substring = str.substring(i4 + 1, i2);
        Logger.log("weiliang", "getDeviceCustomer:{?}", new Object[]{substring});
        if (properties != null) {
            String property = properties.getProperty(substring);
            // A key that is absent or maps to an empty value gives null.
            if (!TextUtils.isEmpty(property)) {
                return property;
            }
            return null;
        }
        return null;
    }

    @Override
    public DysmorphismInfo getCarInfo() {
        return this.mainParams;
    }

    public final void setFallbackParams(int i, int i2, int i3, int i4) {
        // When all four values are zero or negative, fallbackParams keeps its previous value,
        // which may be null.
        if (i > 0 || i2 > 0 || i3 > 0 || i4 > 0) {
            this.fallbackParams = new DysmorphismInfo(i, i2, i3, i4);
        }
    }

    @Override
    public boolean startup() {
        // The head unit's own description, where it has one, gives the main screen margins.
        setMainParams(new AdapterInfoParser(getLabel()).parse());
        return super.startup();
    }

    public final void setMainParams(AdapterInfo adapterInfo) {
        if (adapterInfo == null || adapterInfo.getDysmorphismInfo() == null) {
            return;
        }
        this.mainParams = new DysmorphismInfo(adapterInfo.getDysmorphismInfo());
    }

    @Override
    public boolean hasValue(int i) {
        // Key 10027 always reports false here.
        if (i != 10027) {
            return super.hasValue(i);
        }
        return false;
    }

    @Override
    public int getIntValue(int i) {
        // Key 10011 is forced to 0 regardless of the parent.
        if (i == 10011) {
            Logger.log("BaseAfterAssembleDelegateImpl", "[BaseAfterAssembleDelegateImpl]IS_NEED_OPEN_AGROUP:{?}", new Object[]{Integer.valueOf(0)});
            return 0;
        } else if (i == 30001) {
            // Keys 30001, 30002, 30003 and 30004 give the fallback top, bottom, right and left
            // respectively, whenever fallbackParams is set.
            DysmorphismInfo dysmorphismInfo = this.fallbackParams;
            if (dysmorphismInfo != null) {
                return dysmorphismInfo.getTop();
            }
            return super.getIntValue(i);
        } else if (i == 30002) {
            DysmorphismInfo dysmorphismInfo2 = this.fallbackParams;
            if (dysmorphismInfo2 != null) {
                return dysmorphismInfo2.getBottom();
            }
            return super.getIntValue(i);
        } else if (i == 30003) {
            DysmorphismInfo dysmorphismInfo3 = this.fallbackParams;
            if (dysmorphismInfo3 != null) {
                return dysmorphismInfo3.getRight();
            }
            return super.getIntValue(i);
        } else if (i != 30004) {
            return super.getIntValue(i);
        } else {
            DysmorphismInfo dysmorphismInfo4 = this.fallbackParams;
            if (dysmorphismInfo4 != null) {
                return dysmorphismInfo4.getLeft();
            }
            return super.getIntValue(i);
        }
    }

    @Override
    public String getStringValue(int i) {
        return super.getStringValue(i);
    }

    public ServiceInterface asDelegate() {
        return this;
    }
}
