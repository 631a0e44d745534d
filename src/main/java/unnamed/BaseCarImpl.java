/*
 * Resolves a vehicle ID from Build.ID and answers numbered configuration queries, handling a few
 * codes itself and passing all others to the superclass. getCarId is the core:
 * getStringValue(15111), asDelegate, getDeviceId and onActivityStateChanged all call it. It also
 * sets mUseSpecialIteration, which getCorrectedValue reads afterwards. startup must run first for
 * every path that touches mContext: getDeviceId's settings lookup and hasValue codes 10001 and
 * 10022.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

public class BaseCarImpl extends BasePreassembleDelegateImpl {
    /**
     * Set to true only inside getCarId, for car type IEV6E with iteration 00001, and nothing in
     * this class clears it. getCorrectedValue therefore uses the superclass mapping until such a
     * getCarId call has run.
     */
    public boolean mUseSpecialIteration = false;

    /**
     * Application context assigned in startup; it is null before that.
     */
    public Context mContext;

    @Override
    public ServiceInterface asDelegate() {
        // Goes through getStringValue(15111), so the factory gets the resolved car ID, or the
        // superclass value when no ID matched.
        return ModuleFactory.create(getStringValue(15111), this);
    }

    public final String getCarId() {
        // These defaults stay when Build.ID is empty or does not split into four parts, so such
        // builds map to the S4 entry.
        String carType = "S4";
        String iterationType = "";

        String buildId = Build.ID;
        Logger.log("JiangHuaiBaseImpl", "Build.ID={?}", new Object[]{buildId});
        // Two whole-ID matches are checked case-insensitively and return at once, skipping the
        // parsing, the switch and its logging.
        if (!TextUtils.isEmpty(buildId)) {
            if ("JAC_S432".equalsIgnoreCase(buildId)) {
                return "C04010268015";
            } else if ("S4_06F".equalsIgnoreCase(buildId)) {
                return "C04010268014";
            }

            // Only an ID with exactly four dot-separated parts is parsed; the third part is the
            // car type and the fourth the iteration. For example "a.b.LE6A6.00001" gives
            // C04010268028, while "a.b.LE6A6.00002" logs and yields an empty string.
            String[] text = buildId.split("\\.");
            if (text.length == 4) {
                carType = text[2];
                iterationType = text[3];
            }
        }

        // Stays empty for an unknown car type or an unsupported iteration; getStringValue then
        // falls back to the superclass.
        String simId = "";
        switch (carType) {
            case "S7": simId = "C04010268005"; break;
            case "M432": simId = "C04010268006"; break;
            case "IEVA60": simId = "C04010268007"; break;
            case "IEVS4": simId = "C04010268008"; break;
            case "0A432": simId = "C04010268009"; break;

            case "0N748": simId = "C04010268011"; break;
            case "000M4": simId = "C04010268010"; break;
            case "S4": simId = "C04010268004"; break;
            case "iA432": simId = "C04010268013"; break;
            // Every case that checks iterationType accepts only 00001; any other value is logged
            // and leaves simId empty.
            case "LE6A6":
                if("00001".equals(iterationType)){
                    simId = "C04010268028";
                }else{
                    Logger.log("JiangHuaiBaseImpl", "unknow iterationType {?}", new Object[]{iterationType});
                }
                break;
            case "000M3": {
                if ("00001".equals(iterationType)) {
                    simId = "C04010268026";
                } else {
                    Logger.log("JiangHuaiBaseImpl", "unknow iterationType {?}", new Object[]{iterationType});
                }
                break;
            }
            case "P3332": simId = "C04010268017"; break;
            case "0S811": simId = "C04010268018"; break;
            case "IEV6E":
                if(iterationType.equals("00001")){
                // The only place the flag is set; see getCorrectedValue.
                mUseSpecialIteration = true;
                simId = "C04010268020";
            }else{
                Logger.log("JiangHuaiBaseImpl", "unknow iterationType {?}", new Object[]{iterationType});
            }
            break;
            case "1A432":
                if(iterationType.equals("00001")){
                    simId = "C04010268021";
                }else{
                    Logger.log("JiangHuaiBaseImpl", "unknow iterationType {?}", new Object[]{iterationType});
                }
            break;
            case "000S5":
                if(iterationType.equals("00001")){
                    simId = "C04010268022";
                }else{
                    Logger.log("JiangHuaiBaseImpl", "unknow iterationType {?}", new Object[]{iterationType});
                }
            break;
            case "0X811":
                if(iterationType.equals("00001")){
                    simId = "C04010268023";
                }else{
                    Logger.log("JiangHuaiBaseImpl", "unknow iterationType {?}", new Object[]{iterationType});
                }
            break;

            case "0E50A":
                if(iterationType.equals("00001")){
                    simId = "C04010268024";
                }else{
                    Logger.log("JiangHuaiBaseImpl", "unknow iterationType {?}", new Object[]{iterationType});
                }
            break;

            case "000L6":
                if(iterationType.equals("00001")){
                    simId = "C04010268025";
                }else{
                    Logger.log("JiangHuaiBaseImpl", "unknow iterationType {?}", new Object[]{iterationType});
                }
            break;

            case "0E10X":
                if(iterationType.equals("00001")){
                    simId = "C04010268027";
                }else{
                    Logger.log("JiangHuaiBaseImpl", "unknow iterationType {?}", new Object[]{iterationType});
                }
            break;
            case "0S011":
                if ("00001".equals(iterationType)) {
                    simId = "C04010268029";
                } else {
                    Logger.log("JiangHuaiBaseImpl", "unknow iterationType {?}", new Object[]{iterationType});
                }
                break;
            default:
            Logger.log("JiangHuaiBaseImpl", "unknow carType by:{?}", new Object[]{carType});
           }
        Logger.log("JiangHuaiBaseImpl", "Build.ID={?}, carType={?} iterationType={?} customId={?}",
                new Object[]{Build.ID, carType, iterationType, simId});
        return simId;
    }

    /**
     * @return 系统设置 navi_tuid；车型 C04010268028 返回设备序列号
     */
    @SuppressLint({"MissingPermission", "NewApi", "HardwareIds"})
    public String getDeviceId() {
        // The ID is recomputed from Build.ID on each call rather than cached.
        String carId = getCarId();

        switch (carId) {
            case "C04010268028":
                // Only this car ID uses the hardware serial; all others, including an empty ID,
                // read the navi_tuid system setting.
                return Build.getSerial();
            default: {
                // Settings.System.getString returns null when the key is absent, so this result
                // may be null.
                String tuid = Settings.System.getString(mContext.getContentResolver(), "navi_tuid");
                Logger.log("JiangHuaiBaseImpl", "getDeviceId={?}", new Object[]{tuid});
                return tuid;
            }
        }
    }

    @Override
    public int getCorrectedValue(int original) {
        if (!mUseSpecialIteration) {
            return super.getCorrectedValue(original);
        }
        // Ranges: 1–64 map to DRIVER, 65–96 to REAR and 161–197 to PASSENGER; all other values
        // stay OTHER, including 0, negatives, 97–160 and anything above 197. For example, 70 gives
        // REAR and 150 gives OTHER.
        int corrected = AudioType.OTHER;
        if (original > 0 && original <= 64) {
            corrected = AudioType.DRIVER;
        } else if (original >= 65 && original <= 96) {
            corrected = AudioType.REAR;
        } else if (original >= 161 && original <= 197) {
            corrected = AudioType.PASSENGER;
        }
        return corrected;
    }

    @Override
    public boolean hasValue(int code) {
        switch (code) {
            case 10021:
                return true;
            case 10001:
                // Opens a settings screen. NEW_TASK is needed because mContext comes from
                // getApplication, not from an Activity. Failures are only logged, and the method
                // still returns true.
                try {
                    Intent intent = new Intent();
                    intent.setAction("ACTION_SETTINGS_WIFI_SETTING");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Logger.logThrowable("JiangHuaiBaseImpl", "callSystemNetworkSetting error={?}", e, new Object[0]);
                }
                return true;
            case 10022:
                // True only when an active network exists and is connected; a missing service or
                // no active network gives false.
                ConnectivityManager conn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (conn == null) {
                    return false;
                } else {
                    NetworkInfo networkInfo = conn.getActiveNetworkInfo();
                    if (networkInfo == null) {
                        return false;
                    }
                    return networkInfo.isConnected();
                }
            default:
                return super.hasValue(code);
        }
    }

    @Override
    public int getIntValue(int code) {
        switch (code) {
            // Fixed values for two codes; other codes come from the superclass.
            case 30010:
                return 3;
            case 30011:
                return 4;
            default:
                return super.getIntValue(code);
        }
    }

    @Override
    public String getStringValue(int code) {
        switch (code) {
            case 15111:
                String carId = getCarId();
                // An empty car ID falls through to the superclass value instead of being returned.
                if (!TextUtils.isEmpty(carId)) {
                    return carId;
                }
                break;
            case 40003:
                return getDeviceId();
        }
        return super.getStringValue(code);
    }

    @Override
    public boolean startup() {
        // Must come before super.startup and before any query that uses mContext.
        mContext = JniContext.getInstance().getApplication();
        return super.startup();
    }

    @Override
    public void onActivityStateChanged(Activity activity, int state) {
        // Only state 1 is handled, and only for three car IDs. Each such call re-parses Build.ID
        // and logs.
        switch (state) {
            case 1:
                String carId = getCarId();
                switch (carId) {
                    case "C04010268022":
                    case "C04010268027":
                    case "C04010268029":
                        setDrawsSystemBars(activity);
                        break;
                }
                break;
        }
    }

    public final void setDrawsSystemBars(Activity activity){
        Logger.log("JiangHuaiBaseImpl", "addFlags FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS", new Object[0]);
        // Lets the window draw the status and navigation bar backgrounds itself.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
