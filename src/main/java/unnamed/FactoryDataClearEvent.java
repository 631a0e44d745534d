/*
 * Reports the result of clearing history records, either as the protocol model or as an Intent.
 * Both constructors keep resultCode equal to the model's result code.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspReturnStatesofClearHistoryRecordModel;

public class FactoryDataClearEvent extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public RspReturnStatesofClearHistoryRecordModel model = new RspReturnStatesofClearHistoryRecordModel();
    public int resultCode;

    public FactoryDataClearEvent(int resultCode) {
        this.resultCode = resultCode;
        this.model.clearHistoryResultCode = resultCode;
    }

    /**
     * Adopts the given model object itself and reads the result code from it.
     */
    public FactoryDataClearEvent(RspReturnStatesofClearHistoryRecordModel rspReturnStatesofClearHistoryRecordModel) {
        this.model = rspReturnStatesofClearHistoryRecordModel;
        this.resultCode = rspReturnStatesofClearHistoryRecordModel.getClearHistoryResultCode();
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("FactoryDataClearResultAction", "parseToAidlModel", new Object[0]);
        // Returns the held model object, so later changes to it show up in what was returned.
        return this.model;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12206);
        intent.putExtra("EXTRA_CLEAR_HISTORY_RESULT_CODE", this.resultCode);
        // True only for result code 0; any other code reports failure.
        intent.putExtra("EXTRA_CLEAR_HISTORY_STATE", this.resultCode == 0);
        return intent;
    }
}
