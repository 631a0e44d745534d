/*
 * Turns a map operation request into one or more send calls. The URI constructor reads the
 * optional traffic, zoom, switchView and preview query parameters, records each present one as a
 * bit in combinationMode and sets the stream id. The Intent, model and no-arg constructors fill a
 * single actionType, operaType and operaValue triple instead. doAction then sends either that
 * triple or one message per set bit through sendMapOpera, which chooses between a model and the
 * native call by version. toAidlModel reports the triple, or an error model when the action has
 * not finished.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.MapOperaModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

public class MapOperaAction extends BaseProtocolAction implements ActionResultProvider {

    private static final String TAG = "MapOperaAction";

    private static final String QUERY_TRAFFIC = "traffic";
    private static final String QUERY_ZOOM = "zoom";
    private static final String QUERY_ZOOMVALUE = "zoomValue";
    private static final String QUERY_SWITCHVIEW = "switchView";
    private static final String QUERY_PREVIEW = "preview";

    private static final int OPERA_TYPE_TRAFFIC = 0;
    private static final int OPERA_TYPE_ZOOM = 1;
    private static final int OPERA_TYPE_VIEW = 2;

    public int operaType;

    public int operaValue;

    public int zoomValue;

    public boolean previewEnabled;

    public int actionType;

    public int trafficType;

    public int zoomLevel;

    public int viewType;

    public int combinationMode;//操作组合位掩码，0为单项操作

    /**
     * Each present parameter overwrites the stream id, so the last one in traffic, zoom, view,
     * preview order wins; for ?traffic=1&zoom=2 the mode becomes 0x10|0x02 = 0x12 and the stream
     * id ends at 5023 because zoomValue is 0.
     */
    public MapOperaAction(Uri uri) {

        combinationMode = 0;
        String tType = uri.getQueryParameter(QUERY_TRAFFIC);
        String zType = uri.getQueryParameter(QUERY_ZOOM);
        String zValue = uri.getQueryParameter(QUERY_ZOOMVALUE);
        Logger.log(TAG, "zoomStr ={?}", zType);
        String vType = uri.getQueryParameter(QUERY_SWITCHVIEW);
        String naviPreview = uri.getQueryParameter(QUERY_PREVIEW);
        // The action is marked successful before parsing; each parameter value is parsed with 0
        // passed as the default.
        setSuccessed(true);
        if (tType != null) {
            int trafficType = ByteUtils3.parseIntOrDefault(tType, 0);
            setStreamId(5017);
            combinationMode |= COMBINATION_TRAFFIC;
            this.trafficType = trafficType;
        }
        if (zType != null) {
            zoomLevel = ByteUtils3.parseIntOrDefault(zType, 0);
            zoomValue = ByteUtils3.parseIntOrDefault(zValue, 0);
            // A positive zoomValue selects stream 5024, otherwise 5023.
            setStreamId(zoomValue > 0 ? 5024 : 5023);
            combinationMode |= COMBINATION_ZOOM;
        }
        if (vType != null) {
            int viewType = ByteUtils3.parseIntOrDefault(vType, 0);
            // Views 3 and 4 get their own stream ids; every other value, including the default 0,
            // uses 5020.
            if (viewType == VIEW_TYPE_THREE_DIM) {
                setStreamId(5021);
            } else if (viewType == VIEW_TYPE_NIGHT) {
                setStreamId(5022);
            } else {
                setStreamId(5020);
            }
            combinationMode |= COMBINATION_VIEW;
            this.viewType = viewType;
        }
        if (naviPreview != null) {
            int previewType = ByteUtils3.parseIntOrDefault(naviPreview, 0);
            setStreamId(5016);
            combinationMode |= COMBINATION_PREVIEW;
            // Only the value 1 enables preview; any other number disables it.
            previewEnabled = previewType == 1 ? true : false;
        }
    }

    /**
     * Each flag is a distinct single bit, so several operations can be OR-ed into combinationMode
     * and tested independently.
     */
    private static final int COMBINATION_TRAFFIC = 0x10;
    private static final int COMBINATION_ZOOM = 0x02;
    private static final int COMBINATION_VIEW = 0x04;
    private static final int COMBINATION_PREVIEW = 0x08;

    private static final int VIEW_TYPE_THREE_DIM = 3;

    private static final int VIEW_TYPE_NIGHT = 4;

    /**
     * When AutoVersion.isAtLeast460 holds, the triple is wrapped in a MapOperaModel; otherwise it
     * goes to the native call together with the current stream id.
     */
    public final void sendMapOpera(int actionType, int operaType, int operaValue) {
        if (AutoVersion.isAtLeast460()) {
            MapOperaModel model = new MapOperaModel(actionType, operaType, operaValue);
            sendModel(model);
        } else {
            AndroidProtocolExe.doOperaMap(getStreamId(), actionType, operaType, operaValue);
        }
    }

    @Override
    public void doAction() {
        Logger.log(TAG, "[onReceive] receiveClientRequest startAction doAction");
        // Zero means a single triple; the URI constructor also leaves it zero when none of its
        // parameters is present, and then the default 0 triple is sent.
        if (combinationMode == 0) {
            sendMapOpera(actionType, operaType, operaValue);
        } else {
            Logger.log(TAG, "combinationMode ={?}", combinationMode);
            // Bits are handled in the fixed order traffic, zoom, view, preview regardless of URI
            // order, and on the native path all of them share the one stream id left by the
            // constructor.
            if ((combinationMode & COMBINATION_TRAFFIC) == COMBINATION_TRAFFIC) {
                Logger.log(TAG, "trafficOpera ={?}", trafficType);
                sendMapOpera(OPERA_TYPE_TRAFFIC, trafficType, 0);
            }
            if ((combinationMode & COMBINATION_ZOOM) == COMBINATION_ZOOM) {
                Logger.log(TAG, "zoomOpera ={?}", zoomLevel);
                Logger.log(TAG, "zoomValue ={?}", zoomValue);
                sendMapOpera(OPERA_TYPE_ZOOM, zoomLevel, zoomValue);
            }
            if ((combinationMode & COMBINATION_VIEW) == COMBINATION_VIEW) {
                Logger.log(TAG, "viewOpera ={?}", viewType);
                sendMapOpera(OPERA_TYPE_VIEW, viewType, 0);
            }
            if ((combinationMode & COMBINATION_PREVIEW) == COMBINATION_PREVIEW) {
                Logger.log(TAG, "viewOpera ={?}", viewType);
                // Preview skips sendMapOpera and always goes through the native call, whatever the
                // version.
                AndroidProtocolExe.nativeNaviPreview(getStreamId(), previewEnabled);
            }
        }

    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // finished and errorCode are inherited; when finished is false the error code is returned
        // instead of the operation triple.
        return finished ? new MapOperaModel(actionType, operaType, operaValue) : new ProtocolErrorModel(errorCode);

    }

    public MapOperaAction(Intent intent) {
        combinationMode = 0;
        // Missing extras default to 0, and the pair is reported under stat id 10027 as soon as the
        // action is built.
        actionType = intent.getIntExtra("EXTRA_TYPE", 0);
        operaType = intent.getIntExtra("EXTRA_OPERA", 0);
        StatReporter.report(10027, actionType, operaType);
    }

    public MapOperaAction(MapOperaModel model) {
        combinationMode = 0;
        actionType = model.getActionType();
        operaType = model.getOperaType();
        operaValue = model.getOperaValue();
        // Only this constructor and the no-arg one call setKeepAlive(true); the URI and Intent
        // constructors do not call setKeepAlive.
        setKeepAlive(true);
    }

    /**
     * The triple stays at 0 until the public fields are assigned before doAction.
     */
    public MapOperaAction() {
        combinationMode = 0;
        setKeepAlive(true);
    }
}
