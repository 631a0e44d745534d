/*
 * Records a finger count and an operation type twice, in plain fields and in a response model. The
 * constructor and setOperaType write both copies together. toIntent reads whichever copy matches
 * isDataSet, and toAidlModel hands out the model itself.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspFingersSlidingOperationNotifyModel;

public class FingersSlidingEvent extends BaseResultAction implements IntentProvider, ActionResultProvider {
    /**
     * -1 marks a value not yet given. For example, an event built with 2 fingers and never given a
     * type sends an operation type of -1.
     */
    public int fingerCounts = -1;
    public RspFingersSlidingOperationNotifyModel model = new RspFingersSlidingOperationNotifyModel();
    public int operaType = -1;

    public FingersSlidingEvent(int fingerCounts) {
        this.fingerCounts = fingerCounts;
        this.model.setFingerCounts(fingerCounts);
    }

    /**
     * Updates the field and the model together, so both sources toIntent may read agree.
     */
    public void setOperaType(int operaType) {
        this.operaType = operaType;
        this.model.setOperaType(operaType);
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        // When data is not marked as set, the plain fields are used. Otherwise the values come
        // from the model, and a null model yields an Intent with no extras.
        if (!isDataSet()) {
            intent.putExtra("KEY_TYPE", 10121);
            intent.putExtra("EXTRA_FINGER_COUNTS", this.fingerCounts);
            intent.putExtra("EXTRA_OPERA_TYPE", this.operaType);
        } else if (this.model != null) {
            intent.putExtra("KEY_TYPE", 10121);
            intent.putExtra("EXTRA_FINGER_COUNTS", this.model.getFingerCounts());
            intent.putExtra("EXTRA_OPERA_TYPE", this.model.getOperaType());
        }
        return intent;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // Returns the live model, not a copy, so changes made through it show up in later toIntent
        // calls.
        return this.model;
    }
}
