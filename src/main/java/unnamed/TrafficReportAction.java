/*
 * Wraps a traffic event report result as a protocol model or a broadcast Intent tagged KEY_TYPE
 * 12108. It is built either from a response model or from a bare report type, and isDataSet
 * chooses which of the two fills the Intent.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspTrafficEventsReportModel;

public class TrafficReportAction extends BaseResultAction implements IntentProvider, ActionResultProvider {

    public RspTrafficEventsReportModel response;
    public int reportType;

    public TrafficReportAction(RspTrafficEventsReportModel response) {
        this.response = response;
    }

    public TrafficReportAction(int type) {
        this.reportType = type;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // Returns null when the instance was built from a report type.
        return this.response;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12108);
        // The response constructor does not set dataSet, so without setData the switch runs, and
        // an unset reportType of 0 yields REPORT_RESULT_CODE 2.
        if (isDataSet()) {
            if (this.response != null) {
                intent.putExtra("REPORT_RESULT_CODE", this.response.getReportResultCode());
                intent.putExtra("IS_REPORT_VIEW_SHOW", this.response.getIsReportViewShow());
                intent.putExtra("IS_MANUAL_TRAFFIC_REPORT_GUIDE", this.response.getIsManualTrafficReportGuide());
                intent.putExtra("IS_REPORT_VIEW_CLOSE", this.response.getIsReportViewClose());
            }
        } else {
            // Types 0 and 1 set only a result code, types 2 to 4 each set one flag, and any other
            // type leaves just KEY_TYPE.
            switch (reportType) {
                case 1:
                    intent.putExtra("REPORT_RESULT_CODE", 1);
                    break;
                case 0:
                    intent.putExtra("REPORT_RESULT_CODE", 2);
                    break;
                case 2:
                    intent.putExtra("IS_REPORT_VIEW_SHOW", true);
                    break;
                case 3:
                    intent.putExtra("IS_MANUAL_TRAFFIC_REPORT_GUIDE", true);
                    break;
                case 4:
                    intent.putExtra("IS_REPORT_VIEW_CLOSE", true);
            }

        }

        Logger.debug(TrafficReportAction.class.getSimpleName(), "type = {?}", new Object[]{Integer.valueOf(reportType)});
        return intent;
    }
}
