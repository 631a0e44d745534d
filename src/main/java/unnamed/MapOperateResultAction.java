/*
 * Carries the outcome of a map operation as a type code and a success flag, held both in its own
 * fields and in a response model. One constructor builds the model from the two values, the other
 * reads the values out of a given model. toAidlModel returns the model, and toIntent maps the type
 * code onto request-id and flag extras.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspMapOperateResultModel;

public class MapOperateResultAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    // 响应对象
    public RspMapOperateResultModel operateResult = new RspMapOperateResultModel();
    public int operateType;
    public boolean isSuccess;

    public MapOperateResultAction(int operateType, boolean isSuccess) {
        this.operateType = operateType;
        this.isSuccess = isSuccess;
        operateResult.operateType = operateType;
        operateResult.isSuccess = isSuccess;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        return operateResult;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12005);
        // Types 1 and 2 give request id 1, types 3 and 4 give id 0; odd types set the flag true,
        // even ones false. E.g. type 4 gives id 0 and false, and any other type adds neither
        // extra.
        switch (operateType) {
            case 1:
                intent.putExtra("EXTRA_REQUEST_ID", 1);
                intent.putExtra("EXTRA_REQUEST_IS_WHAT", true);
                break;
            case 2:
                intent.putExtra("EXTRA_REQUEST_ID", 1);
                intent.putExtra("EXTRA_REQUEST_IS_WHAT", false);
                break;
            case 3:
                intent.putExtra("EXTRA_REQUEST_ID", 0);
                intent.putExtra("EXTRA_REQUEST_IS_WHAT", true);
                break;
            case 4:
                intent.putExtra("EXTRA_REQUEST_ID", 0);
                intent.putExtra("EXTRA_REQUEST_IS_WHAT", false);
                break;
        }
        intent.putExtra("EXTRA_REQUEST_RESULT", isSuccess);
        return intent;
    }

    public MapOperateResultAction(RspMapOperateResultModel operateResult) {
        this.operateResult = operateResult;
        // With a null model the fields stay at 0 and false, so toIntent writes only KEY_TYPE and a
        // false result, and toAidlModel returns null.
        if (operateResult != null) {
            operateType = operateResult.getOperateType();
            isSuccess = operateResult.getIsSuccess();
        }
    }
}
