/*
 * Callback interface for navigation guidance events: context readiness, guide info changes and
 * updates, lane info updates, and guide clear, finish and reset.
 */
package unnamed;

import android.content.Context;

import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;
import com.autonavi.amapauto.widget.jni.LaneInfo;

public interface NaviInfoListener {

    void onContextReady(Context context);

    void onGuideCleared();

    void onGuideFinished();

    void onGuideInfoChanged(GuideInfoProtocolData guideInfo);

    void onGuideInfoUpdate(GuideInfoProtocolData guideInfo);

    void onGuideReset();

    void onLaneInfoUpdate(LaneInfo laneInfo);
}
