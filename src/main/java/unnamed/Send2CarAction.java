/*
 * Carries a send-to-car request made of data, destination coordinates and POI type, kept both in
 * its own fields and in a ReqSend2carInfoModel. toAidlModel returns that model, and toIntent
 * writes the fields into an Intent tagged with type 10050.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ReqSend2carInfoModel;

public class Send2CarAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
  /**
   * Starts as an empty model and is replaced by the one given to the copying constructor; each
   * setter writes into it as well as into the matching field.
   */
  public ReqSend2carInfoModel model = new ReqSend2carInfoModel();
  public String send2carData;
  public String poiType;
  public double dlon;
  public double dlat;

  public Send2CarAction() {
  }

  /**
   * Copies the model's fields into this action. Later setter calls change both these copies and
   * the model that toAidlModel returns.
   */
  public Send2CarAction(ReqSend2carInfoModel mode) {
    model = mode;
    send2carData = mode.getSend2carData();
    dlon = mode.getDlon();
    dlat = mode.getDlat();
    poiType = mode.getPoitype();
  }

  public void setSend2carData(String send2carData) {
    this.send2carData = send2carData;
    this.model.send2carData = send2carData;
  }

  public void setDlon(double dlon) {
    this.dlon = dlon;
    this.model.dlon = dlon;
  }

  public void setDlat(double dlat) {
    this.dlat = dlat;
    this.model.dlat = dlat;
  }

  public void setPoiType(String poiType) {
    this.poiType = poiType;
    this.model.poitype = poiType;
  }

  @Override
  public ProtocolBaseModel toAidlModel() {
    Logger.log("Send2CarOperaAction", "parseToAidlModel");
    return model;
  }

  @Override
  public Intent toIntent() {
    Intent intent = new Intent();
    intent.putExtra("KEY_TYPE", 10050);
    intent.putExtra("EXTRA_SEND2CAR_DATA", send2carData);
    intent.putExtra("EXTRA_DLON", dlon);
    intent.putExtra("EXTRA_DLAT", dlat);
    intent.putExtra("EXTRA_POITYPE", poiType);
    // The POI id has no field of its own and comes only from the model.
    intent.putExtra("poiid", model.getPoiid());
    return intent;
  }
}
