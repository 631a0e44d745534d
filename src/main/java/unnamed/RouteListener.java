package unnamed;

import com.autonavi.amapauto.jni.protocol.data.HttpRequestParam;
import com.autonavi.amapauto.jni.protocol.data.LastOneKmInfoData;
import com.autonavi.amapauto.jni.protocol.data.NzpRouteLinkInfoData;
import com.autonavi.amapauto.jni.protocol.data.PassingPointItem;

/**
 * The route data that a car's channel takes: the request for the last kilometre's data, the
 * route's links ahead and the waypoints passed.
 */
public interface RouteListener {
    HttpRequestParam buildLastOneKmRequest(int type, LastOneKmInfoData data);

    boolean setNzpRouteLinkInfo(NzpRouteLinkInfoData data);

    boolean setPassingPoint(PassingPointItem item);
}
