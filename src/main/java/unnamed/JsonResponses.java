/*
 * Builds fixed-shape JSON bodies holding result, code and message, plus an extra key in some
 * cases, and passes each string to HttpProtocol.b, returning what it gives back. result is always
 * the string "true" or "false", not a JSON boolean. A JSONException is only passed to Logger.a, so
 * the object built so far is still sent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponses {
    private static final String RESULT_TRUE = "true";
    private static final String RESULT_FALSE = "false";
    private static final String CODE = "code";
    private static final String RESULT = "result";
    private static final String MESSAGE = "message";

    /**
     * The caller sets every field; a null message is put as null, which JSONObject treats as
     * removing the key, so message is absent.
     */
    public static HttpProtocol.HttpResponse2 result(boolean result, int code, String message) {
        JSONObject return_json = new JSONObject();
        try {
            return_json.put(RESULT, result ? RESULT_TRUE : RESULT_FALSE);
            return_json.put(CODE, code);
            return_json.put(MESSAGE, message);
        } catch (JSONException e) {
            Logger.a("Exception", e);
        }
        return HttpProtocol.b(return_json.toString());
    }

    /**
     * Fixed success reply with integer code 1.
     */
    public static HttpProtocol.HttpResponse2 success() {
        JSONObject return_json = new JSONObject();
        try {
            return_json.put(RESULT, RESULT_TRUE);
            return_json.put(CODE, 1);
            return_json.put(MESSAGE, "Success");
        } catch (JSONException e) {
            Logger.a("Exception", e);
        }
        return HttpProtocol.b(return_json.toString());
    }

    /**
     * Failure reply carrying the caller's code and the fixed message "Fail".
     */
    public static HttpProtocol.HttpResponse2 error(int errorCode) {
        JSONObject return_json = new JSONObject();
        try {
            return_json.put(RESULT, RESULT_FALSE);
            return_json.put(CODE, errorCode);
            return_json.put(MESSAGE, "Fail");
        } catch (JSONException e) {
            Logger.a("Exception", e);
        }
        return HttpProtocol.b(return_json.toString());
    }

    public static HttpProtocol.HttpResponse2 urlResult(String url) {
        JSONObject return_json = new JSONObject();
        try {
            return_json.put(RESULT, RESULT_TRUE);
            // Code is the string "1" here, while success() and codeResult() put the int 1, so
            // clients see a different JSON type.
            return_json.put(CODE, "1");
            return_json.put(MESSAGE, "Success");
            // request_url echoes the given url, and a null url leaves the key out.
            return_json.put("request_url", url);
        } catch (JSONException e) {
            Logger.a("Exception", e);
        }
        return HttpProtocol.b(return_json.toString());
    }

    /**
     * Success reply with integer code 1 and the extra integer key navi.
     */
    public static HttpProtocol.HttpResponse2 codeResult(int navi) {
        JSONObject return_json = new JSONObject();
        try {
            return_json.put(RESULT, RESULT_TRUE);
            return_json.put(CODE, 1);
            return_json.put(MESSAGE, "Success");
            return_json.put("navi", navi);
        } catch (JSONException e) {
            Logger.a("Exception", e);
        }
        return HttpProtocol.b(return_json.toString());
    }

    public static HttpProtocol.HttpResponse2 paramError(String param) {
        JSONObject return_json = new JSONObject();
        try {
            return_json.put(RESULT, RESULT_FALSE);
            // The code is the string "3" here, unlike the integer codes from error and result; the
            // message names the missing parameter, as in "lost param id".
            return_json.put(CODE, "3");
            return_json.put(MESSAGE, "lost param " + param);
        } catch (JSONException e) {
            Logger.a("Exception", e);
        }
        return HttpProtocol.b(return_json.toString());
    }
}
