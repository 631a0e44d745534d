/*
 * Turns a home or company route result into either a protocol response model or a broadcast
 * Intent. An instance is built from native dispatch data or from a ready ResponseHomeCompany.
 * isDataSet, set only by setData, decides which source toAidlModel and toIntent read. Without it,
 * the response model is assembled field by field from the dispatch data, including its traffic
 * segments.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.HomeCompanyDispatchData;
import com.autonavi.amapauto.jni.protocol.data.TmcInfoData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ResponseHomeCompany;
import com.autonavi.amapauto.protocol.model.service.RouteTMCSegment;

public class HomeCompanyAction extends BaseResultAction implements IntentProvider, ActionResultProvider {

    public ResponseHomeCompany response;
    public HomeCompanyDispatchData dispatchData;

    public HomeCompanyAction(HomeCompanyDispatchData dispatchData) {
        this.dispatchData = dispatchData;
    }

    public HomeCompanyAction(ResponseHomeCompany response) {
        this.response = response;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // When setData has been called, the stored response is returned unchanged and the dispatch
        // data is ignored.
        if (isDataSet()) {
            return this.response;
        } else {
            ResponseHomeCompany responseHomeCompany = new ResponseHomeCompany();
            if (this.dispatchData != null) {
                responseHomeCompany.setType(this.dispatchData.type);
                responseHomeCompany.setPrediction(this.dispatchData.isPrediction);
                responseHomeCompany.setEta(this.dispatchData.eta);
                responseHomeCompany.setSize(this.dispatchData.size);
                responseHomeCompany.setTotalDistance(this.dispatchData.totaldistance);
                responseHomeCompany.setMainRoadInfo(this.dispatchData.mainroadinfo);
                // A null or empty segment array leaves the response's segments unset.
                if (this.dispatchData.routeTMCSegmentData != null && this.dispatchData.routeTMCSegmentData.length > 0) {
                    int tmcSize = this.dispatchData.routeTMCSegmentData.length;
                    RouteTMCSegment[] tmcSegments = new RouteTMCSegment[tmcSize];

                    for (int i = 0; i < tmcSize; ++i) {
                        TmcInfoData tmcInfo = this.dispatchData.routeTMCSegmentData[i];
                        RouteTMCSegment tmcSegment = new RouteTMCSegment();
                        tmcSegment.setStatus(tmcInfo.status);
                        // Each segment's number is its index in the source array, so three
                        // segments get numbers 0, 1 and 2.
                        tmcSegment.setNum(i);
                        tmcSegment.setPercent(tmcInfo.percent);
                        tmcSegments[i] = tmcSegment;
                    }

                    responseHomeCompany.setTmcSegments(tmcSegments);
                }
            }
            // The protocol ID is set on every built response, including when dispatchData is null
            // and nothing else is filled.
            responseHomeCompany.setProtocolID(30007);
            return responseHomeCompany;

        }
    }

    @Override
    public Intent toIntent() {
        if (isDataSet()) {
            Intent intent = new Intent();
            intent.putExtra("KEY_TYPE", 12004);
            if (this.response != null) {
                // Type 1 maps to false and every other type to true; for example, type 2 yields
                // true.
                boolean isCompany = this.response.getType() != 1;
                intent.putExtra("EXTRA_HOME_OR_COMPANY_WHAT", isCompany);
                intent.putExtra("EXTRA_HOME_OR_COMPANY_ETA", this.response.getStrEta());
                intent.putExtra("EXTRA_MESSAGE_IS_TOP", this.response.isTop());
            }

            return intent;
        } else {
            Intent intent = new Intent();
            intent.putExtra("KEY_TYPE", 12004);
            // Same rule as the response branch, read from the dispatch data instead.
            boolean isCompany = dispatchData.type != 1;
            intent.putExtra("EXTRA_HOME_OR_COMPANY_WHAT", isCompany);
            intent.putExtra("EXTRA_HOME_OR_COMPANY_ETA", this.dispatchData.strEta);
            intent.putExtra("EXTRA_MESSAGE_IS_TOP", this.dispatchData.isTop);
            return intent;
        }
    }
}
