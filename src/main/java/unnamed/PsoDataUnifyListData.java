/*
 * Bundles one PSO data exchange: a request type, the operate-action list, the result list, and
 * diagnosis info for both the request and the return, with toString printing all five fields.
 */
package unnamed;

import com.autonavi.amapauto.jni.AccessDiagnosisInfo;
import com.autonavi.amapauto.jni.PSODataOperateActionList;
import com.autonavi.amapauto.jni.PSODataResultReturnList;

public class PsoDataUnifyListData {
    /**
     * Starts at -1 until it is assigned.
     */
    public int requestType = -1;
    public PSODataOperateActionList operateActionList;
    public PSODataResultReturnList resultReturnList;
    public AccessDiagnosisInfo requestDiagnosisInfo;
    public AccessDiagnosisInfo returnDiagnosisInfo;

    @Override
    public String toString() {
        return "PSODataUnifyListData{" +
                "requestType=" + requestType +
                ", psoDataOperateActionList=" + operateActionList +
                ", psoDataResultReturnList=" + resultReturnList +
                ", requestDiagnosisInfo=" + requestDiagnosisInfo +
                ", returnDiagnosisInfo=" + returnDiagnosisInfo +
                '}';
    }
}
