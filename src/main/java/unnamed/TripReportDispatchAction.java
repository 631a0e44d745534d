/*
 * Supplies a trip report model for the AIDL path: either a model passed in whole, or one built
 * from the distance, time and average speed strings of native trip data. toAidlModel returns the
 * stored model when the inherited isDataSet check passes, and otherwise builds a new model from
 * the three strings.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.TripReportData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.drive_module.TripReporterModel;

public class TripReportDispatchAction extends BaseResultAction implements ActionResultProvider {
    public String averageSpeed;
    public String driveDistance;
    public String driveTime;
    public TripReporterModel tripReporterModel = new TripReporterModel();

    public TripReportDispatchAction(TripReportData tripReportData) {
        this.driveDistance = tripReportData.driveDistance;
        this.driveTime = tripReportData.driveTime;
        this.averageSpeed = tripReportData.aveSpeed;
    }

    public TripReportDispatchAction(TripReporterModel tripReporterModel) {
        this.tripReporterModel = tripReporterModel;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        if (isDataSet()) {
            return this.tripReporterModel;
        }
        return new TripReporterModel(this.driveDistance, this.driveTime, this.averageSpeed);
    }
}
