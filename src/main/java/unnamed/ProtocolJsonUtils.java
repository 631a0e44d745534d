/*
 * Converts protocol data objects to and from JSON strings and models, and translates numeric
 * status codes. Location and car attitude are serialized into flat JSON objects, and team member
 * lists go to and from JSON arrays of string fields. Enterprise user info is fetched from
 * ChannelManager's shared instance and mapped onto a UnionLoginUserInfoModel. All methods are
 * static and keep no state, and JSON errors end in partial output or null rather than an
 * exception.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.CarEnterpriseUserInfoData;
import com.autonavi.amapauto.jni.protocol.data.CarLocationInfo;
import com.autonavi.amapauto.jni.protocol.data.LocationInfo;
import com.autonavi.amapauto.protocol.model.client.user.UnionLoginUserInfoModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolJsonUtils {
    private static final String TAG = "ProtocolJsonUtils";

    /**
     * Returns the shared ChannelManager's user info unchanged, possibly null; the only extra work
     * is logging which of the two cases occurred.
     */
    public static CarEnterpriseUserInfoData getUnionUserInfo() {
        Logger.log(TAG, "[getUnionUserInfo]", new Object[0]);
        CarEnterpriseUserInfoData userInfo = ChannelManager.getSharedInstance().getUserInfo();
        if (userInfo != null) {
            Logger.log(TAG, "[getUnionUserInfo]carEnterpriseUserInfoData={?}", userInfo.toString());
        } else {
            Logger.log(TAG, "[getUnionUserInfo]carEnterpriseUserInfoData=null", new Object[0]);
        }
        return userInfo;
    }

    public static String locationToJson(LocationInfo locationInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Latitude, longitude and altitude are written only when both lat and lon are strictly
            // above zero; with lat 31.2 and lon -0.5, for example, the output carries only
            // bearing, accuracy, speed, time and provider.
            if (locationInfo.lat > 0.0d && locationInfo.lon > 0.0d) {
                jsonObject.put("latitude", locationInfo.lat);
                jsonObject.put("longitude", locationInfo.lon);
                jsonObject.put("altitude", locationInfo.alt);
            }
            jsonObject.put("bearing", locationInfo.bearing);
            jsonObject.put("accuracy", locationInfo.accuracy);
            jsonObject.put("speed", locationInfo.speed);
            jsonObject.put("time", locationInfo.time);
            // A null provider makes put remove the key, so no provider field appears in the
            // string.
            jsonObject.put("provider", locationInfo.provider);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String carLocationToJson(CarLocationInfo carLocationInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // put throws JSONException on NaN, so slope and roll are tested first; if either is
            // NaN, none of the four fields is written and the result is "{}".
            if (!Float.isNaN(carLocationInfo.slopeValue) && !Float.isNaN(carLocationInfo.rollValue)) {
                jsonObject.put("slopeValid", carLocationInfo.slopeValid);
                jsonObject.put("slopeValue", carLocationInfo.slopeValue);
                jsonObject.put("rollValue", carLocationInfo.rollValue);
                jsonObject.put("rollValid", carLocationInfo.rollValid);
            }
        } catch (JSONException e) {
            // Reached when a value is infinite, which the NaN test lets through; fields already
            // put stay in the returned string.
            Logger.log(TAG, "ocuur a exception !!", e, new Object[0]);
        }
        return jsonObject.toString();
    }

    /**
     * Parses a JSON array of member objects into an array of the same length and order. "[]" gives
     * an empty array, while text that is not a JSON array, or any element that is not an object,
     * makes the whole result null.
     */
    public static CarTeamBean[] parseTeamBeans(String str) {
        try {
            JSONArray jsonArray = new JSONArray(str);
            int length = jsonArray.length();
            CarTeamBean[] carTeamBeanArr = new CarTeamBean[length];
            for (int i = 0; i < length; i++) {
                carTeamBeanArr[i] = parseTeamBean(jsonArray.getJSONObject(i));
            }
            return carTeamBeanArr;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Every field is read with optString, so a missing key yields "" rather than null, and a
     * number such as 31.2 is stored as the text "31.2"; latitude and longitude therefore stay
     * strings.
     */
    public static CarTeamBean parseTeamBean(JSONObject jsonObject) {
        CarTeamBean carTeamBean = new CarTeamBean();
        carTeamBean.latitude = jsonObject.optString("latitude");
        carTeamBean.longitude = jsonObject.optString("longitude");
        carTeamBean.headPortraitPath = jsonObject.optString("headPortraitPath");
        carTeamBean.carLogoPath = jsonObject.optString("carLogoPath");
        carTeamBean.direction = jsonObject.optString("direction");
        carTeamBean.account = jsonObject.optString("account");
        carTeamBean.name = jsonObject.optString("name");
        carTeamBean.telephone = jsonObject.optString("telephone");
        carTeamBean.number = jsonObject.optString("number");
        return carTeamBean;
    }

    /**
     * Writes the beans as objects with the same nine keys parseTeamBean reads, so the output can
     * be parsed back. A null list returns null and an empty list gives "[]".
     */
    public static String teamBeansToJson(List<CarTeamBean> list) {
        if (list == null) {
            Logger.log(TAG, "[toJsonString]carTeamBeans == null", new Object[0]);
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                CarTeamBean carTeamBean = list.get(i);
                JSONObject jsonObject = new JSONObject();
                // A null field makes put drop that key, so after a round trip through
                // parseTeamBean that field comes back as an empty string.
                jsonObject.put("latitude", carTeamBean.latitude);
                jsonObject.put("longitude", carTeamBean.longitude);
                jsonObject.put("headPortraitPath", carTeamBean.headPortraitPath);
                jsonObject.put("carLogoPath", carTeamBean.carLogoPath);
                jsonObject.put("direction", carTeamBean.direction);
                jsonObject.put("account", carTeamBean.account);
                jsonObject.put("name", carTeamBean.name);
                jsonObject.put("telephone", carTeamBean.telephone);
                jsonObject.put("number", carTeamBean.number);
                jsonArray.put(jsonObject);
            }
            String json = jsonArray.toString();
            Logger.log(TAG, "[toJsonString]json:{?}", json);
            return json;
        } catch (JSONException e) {
            Logger.log(TAG, "[toJsonString]JSONException", e, new Object[0]);
            return null;
        }
    }

    public static UnionLoginUserInfoModel toUnionLoginUserInfoModel(CarEnterpriseUserInfoData carEnterpriseUserInfoData) {
        if (carEnterpriseUserInfoData == null) {
            return null;
        }
        // The boolean login flag is turned into an int status: 0 when isAccountLoginStatus is
        // true, 1 when it is false.
        int loginStatus = 0;
        if (!carEnterpriseUserInfoData.isAccountLoginStatus) {
            loginStatus = 1;
        }
        // The constructor takes app, app name, status, token, auto account and token id; the
        // remaining fields are copied one by one through setters with matching names.
        UnionLoginUserInfoModel unionLoginUserInfoModel = new UnionLoginUserInfoModel(carEnterpriseUserInfoData.sourceApp, carEnterpriseUserInfoData.sourceAppName, loginStatus, carEnterpriseUserInfoData.sourceAccountToken, carEnterpriseUserInfoData.sourceAutoAccount, carEnterpriseUserInfoData.sourceTokenId);
        unionLoginUserInfoModel.setSourceAccountId(carEnterpriseUserInfoData.sourceAccountId);
        unionLoginUserInfoModel.setSourceAccountName(carEnterpriseUserInfoData.sourceAccountName);
        unionLoginUserInfoModel.setSourceAccountAvatar(carEnterpriseUserInfoData.sourceAccountAvatar);
        unionLoginUserInfoModel.setDeviceId(carEnterpriseUserInfoData.deviceId);
        unionLoginUserInfoModel.setDeviceNo(carEnterpriseUserInfoData.deviceNo);
        unionLoginUserInfoModel.setUserRequestTime(carEnterpriseUserInfoData.userRequestTime);
        unionLoginUserInfoModel.setBindingId(carEnterpriseUserInfoData.bindingId);
        unionLoginUserInfoModel.setBingingAck(carEnterpriseUserInfoData.bingingAck);
        unionLoginUserInfoModel.setCarLoginEnvironment(carEnterpriseUserInfoData.carLoginEnvironment);
        return unionLoginUserInfoModel;
    }

    /**
     * Translates a status code into another numbering through a fixed table. Some codes keep their
     * value (101, 102, 104, 107 to 109), 116 and 200 swap with each other, 2 and 3 become 61 and
     * 62, and 0 becomes 103. Any code not listed falls through every nested default into the
     * arithmetic at the end.
     */
    public static int toBoastStatus(int aidlStatus) {
        int result = 1;
        if (aidlStatus != 0) {
            if (aidlStatus == 104) {
                return 104;
            }
            if (aidlStatus == 116) {
                return 200;
            }
            if (aidlStatus == 200) {
                return 116;
            }
            if (aidlStatus == 2) {
                return 61;
            }
            if (aidlStatus == 3) {
                return 62;
            }
            if (aidlStatus != 101) {
                if (aidlStatus == 102) {
                    return 102;
                }
                // Codes 5 to 30 map entry by entry with no shared offset; 12 becomes 40 while its
                // neighbours 11 and 13 become 4 and 5, so each entry has to be read on its own.
                switch (aidlStatus) {
                    case 5:
                        return 110;
                    case 6:
                        return 111;
                    case 7:
                        return 0;
                    case 8:
                        // Code 8 breaks out instead of returning, so control reaches the final
                        // return with result still 1.
                        break;
                    case 9:
                        return 2;
                    case 10:
                        return 3;
                    case 11:
                        return 4;
                    case 12:
                        return 40;
                    case 13:
                        return 5;
                    case 14:
                        return 6;
                    case 15:
                        return 7;
                    case 16:
                        return 8;
                    case 17:
                        return 9;
                    case 18:
                        return 39;
                    case 19:
                        return 16;
                    case 20:
                        return 15;
                    case 21:
                        return 22;
                    case 22:
                        return 23;
                    case 23:
                        return 20;
                    case 24:
                        return 21;
                    case 25:
                        return 19;
                    case 26:
                        return 18;
                    case 27:
                        return 17;
                    case 28:
                        return 24;
                    case 29:
                        return 25;
                    case 30:
                        return 37;
                    default:
                        // Codes in the gaps between the listed ranges, such as 1, 4, 31, 36 to 39,
                        // 45 to 100, 103, 105, 106 and 110 and above except 116 and 200, drop
                        // through these nested defaults.
                        switch (aidlStatus) {
                            case 32:
                                return 38;
                            case 33:
                                return 10;
                            case 34:
                                return 11;
                            case 35:
                                return 12;
                            default:
                                switch (aidlStatus) {
                                    case 40:
                                        return 70;
                                    case 41:
                                        return 71;
                                    case 42:
                                        return 72;
                                    case 43:
                                        return 202;
                                    case 44:
                                        return 203;
                                    default:
                                        switch (aidlStatus) {
                                            case 107:
                                                return 107;
                                            case 108:
                                                return 108;
                                            case 109:
                                                return 109;
                                            default:
                                                // unmapped statuses below 2000 are shifted down by 1000
                                                int boastStatus;
                                                // For example 1005 becomes 5, an in-gap code such as
                                                // 31 becomes -969, and codes of 2000 or more, like
                                                // 2003, pass through unchanged.
                                                if (aidlStatus >= 2000) {
                                                    boastStatus = aidlStatus;
                                                } else {
                                                    boastStatus = aidlStatus - 1000;
                                                }
                                                // Only this fall-through path logs, recording both
                                                // the input and the result.
                                                Logger.log("autoStatusAidl2Boast", "aidlStatus:{?}, boastStatus:{?}", Integer.valueOf(aidlStatus), Integer.valueOf(boastStatus));
                                                return boastStatus;
                                        }
                                }
                        }
                }
            } else {
                result = 101;
            }
        } else {
            // Status 0 maps to 103, and 101 (set above) keeps its value; both leave through the
            // shared final return.
            result = 103;
        }
        return result;
    }
}
