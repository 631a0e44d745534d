/*
 * Holds a last-mile destination entry point, with its name and address, both as plain fields and
 * inside a RspSendDesInfoLastMileModel. toAidlModel returns the model, and toIntent builds extras
 * with type code 10110 from the fields.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspSendDesInfoLastMileModel;

public class LastMileEvent extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public String address;
    public String name;
    public RspSendDesInfoLastMileModel model = new RspSendDesInfoLastMileModel();
    public double entryLat;
    public double entryLon;

    public LastMileEvent(RspSendDesInfoLastMileModel rspSendDesInfoLastMileModel) {
        this.model = rspSendDesInfoLastMileModel;
        // A null model leaves the coordinates at 0.0 and the name and address null.
        if (this.model != null) {
            this.entryLat = rspSendDesInfoLastMileModel.getEntryLat();
            this.entryLon = rspSendDesInfoLastMileModel.getEntryLon();
            this.name = rspSendDesInfoLastMileModel.getName();
            this.address = rspSendDesInfoLastMileModel.getAddress();
        }
    }

    public LastMileEvent() {
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        return this.model;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 10110);
        intent.putExtra("ENTRY_LAT", this.entryLat);
        intent.putExtra("ENTRY_LON", this.entryLon);
        intent.putExtra("EXTRA_NAME", this.name);
        intent.putExtra("EXTRA_ADDRESS", this.address);
        // The POI id has no field of its own and is read straight from the model.
        intent.putExtra("poiid", this.model.getPoiid());
        return intent;
    }

    public void setEntryLat(double entryLat2) {
        // Each setter writes the field and the model together, so the intent and the model report
        // the same value.
        this.entryLat = entryLat2;
        this.model.entryLat = entryLat2;
    }

    public void setEntryLon(double entryLon2) {
        this.entryLon = entryLon2;
        this.model.entryLon = entryLon2;
    }

    public void setName(String name2) {
        this.name = name2;
        this.model.name = name2;
    }

    public void setAddress(String address2) {
        this.address = address2;
        this.model.address = address2;
    }
}
