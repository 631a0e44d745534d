/*
 * Remembers the latest road name and, when it changes, broadcasts an update intent to the app's
 * own package. The broadcast goes out only while the widget is showing, the manager is in cruise
 * mode and WidgetConfigLoader's status 103 flag is on; otherwise it just logs why it was skipped.
 */
package unnamed;

import android.content.Intent;

public class CruiseRoadNameWidgetListener implements NamedItem {

    public String roadName;

    @Override
    public void setName(String roadName) {
        Logger.log("CruiseCurrentCurrentRoadNameWidgetListener",
            "onCruiseRoadNameChange(). cruiseRoadName = {?}, newRoadName={?}",
            this.roadName, roadName);
        boolean isNeedSend;
        // Only two equal non-null names count as unchanged, so null followed by null still counts
        // as a change.
        if (this.roadName != null && roadName != null && this.roadName.equals(roadName)) {
            isNeedSend = false;
        } else {
            isNeedSend = true;
        }

        // Stored before the gate checks, so a name that is not broadcast is still returned by
        // getName.
        this.roadName = roadName;

        boolean isScreenShotEnable = AutoWidgetUtils.isWidgetShowing();
        boolean isCruise = AutoWidgetManager.getInstance().isCruise();
        boolean hasXunhangRoadName = WidgetConfigLoader.isStatus103Enabled();

        if (isScreenShotEnable && isCruise && isNeedSend && hasXunhangRoadName) {
            Logger.log("CruiseCurrentCurrentRoadNameWidgetListener",
                "onCruiseRoadNameChange(). update roadName: {?}", this.roadName);
            Intent roadNameInfoIntent = new Intent("com.autonavi.amapauto.AUTO_WIDGET_UPDATE_ROAD_NAME_INFO");
            // setPackage limits delivery to the receivers in that one package.
            roadNameInfoIntent.setPackage(JniContext.getInstance().getPackageName2());
            JniContext.getInstance().getContext().sendBroadcast(roadNameInfoIntent);
        } else {
            Logger.log("CruiseCurrentCurrentRoadNameWidgetListener",
                "onCruiseRoadNameChange(). isScreenShotEnable={?}, isCruise={?}, isNeedSend={?}, hasXunhangRoadName={?}",
                isScreenShotEnable, isCruise, isNeedSend, hasXunhangRoadName);
        }
    }

    @Override
    public void clearName() {
        // Resets to an empty string rather than null and sends no broadcast; the next setName
        // compares against "".
        roadName = "";
    }

    @Override
    public String getName() {
        return roadName;
    }
}
