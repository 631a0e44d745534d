/*
 * Carries one location record between the client model DrLocationInfoModel and the native
 * LocNmeaInfo form: six NMEA sentence strings plus timestamp, latitude and longitude with their
 * hemisphere fields, matched coordinates, course, position accuracy and a status value. One
 * constructor copies every field from the model into a new LocNmeaInfo. The other keeps the given
 * LocNmeaInfo as it is. toAidlModel copies the same sixteen fields back into a fresh model, so a
 * round trip through both forms keeps every value.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.LocNmeaInfo;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.DrLocationInfoModel;

public class DrLocationInfoAction extends BaseResultAction implements ActionResultProvider {
    public LocNmeaInfo nmeaInfo;

    public DrLocationInfoAction(DrLocationInfoModel drLocationInfoModel) {
        this.nmeaInfo = new LocNmeaInfo();
        this.nmeaInfo.gpgga = drLocationInfoModel.getGpgga();
        this.nmeaInfo.gprmc = drLocationInfoModel.getGprmc();
        this.nmeaInfo.gpgsv = drLocationInfoModel.getGpgsv();
        this.nmeaInfo.gpgsa = drLocationInfoModel.getGpgsa();
        this.nmeaInfo.gpvtg = drLocationInfoModel.getGpvtg();
        this.nmeaInfo.gpgll = drLocationInfoModel.getGpgll();
        this.nmeaInfo.timestamp = drLocationInfoModel.getTimestamp();
        this.nmeaInfo.lat = drLocationInfoModel.getLat();
        this.nmeaInfo.lon = drLocationInfoModel.getLon();
        this.nmeaInfo.ns = drLocationInfoModel.getNs();
        this.nmeaInfo.matchLat = drLocationInfoModel.getMatchLat();
        this.nmeaInfo.matchLon = drLocationInfoModel.getMatchLon();
        this.nmeaInfo.ew = drLocationInfoModel.getEw();
        this.nmeaInfo.course = drLocationInfoModel.getCourse();
        this.nmeaInfo.posAcc = drLocationInfoModel.getPosAcc();
        this.nmeaInfo.drStatus = drLocationInfoModel.getDrStatus();
    }

    public DrLocationInfoAction(LocNmeaInfo locNmeaInfo) {
        // Keeps the caller's object itself, so changes the caller makes later show up in
        // toAidlModel.
        this.nmeaInfo = locNmeaInfo;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // nmeaInfo is null only when the second constructor received null, and then no model is
        // produced.
        if (this.nmeaInfo != null) {
            DrLocationInfoModel drLocationInfoModel = new DrLocationInfoModel();
            drLocationInfoModel.setGpgga(this.nmeaInfo.gpgga);
            drLocationInfoModel.setGprmc(this.nmeaInfo.gprmc);
            drLocationInfoModel.setGpgsv(this.nmeaInfo.gpgsv);
            drLocationInfoModel.setGpgsa(this.nmeaInfo.gpgsa);
            drLocationInfoModel.setGpvtg(this.nmeaInfo.gpvtg);
            drLocationInfoModel.setGpgll(this.nmeaInfo.gpgll);
            drLocationInfoModel.setTimestamp(this.nmeaInfo.timestamp);
            drLocationInfoModel.setLat(this.nmeaInfo.lat);
            drLocationInfoModel.setLon(this.nmeaInfo.lon);
            drLocationInfoModel.setNs(this.nmeaInfo.ns);
            drLocationInfoModel.setMatchLat(this.nmeaInfo.matchLat);
            drLocationInfoModel.setMatchLon(this.nmeaInfo.matchLon);
            drLocationInfoModel.setEw(this.nmeaInfo.ew);
            drLocationInfoModel.setCourse(this.nmeaInfo.course);
            drLocationInfoModel.setPosAcc(this.nmeaInfo.posAcc);
            drLocationInfoModel.setDrStatus(this.nmeaInfo.drStatus);
            return drLocationInfoModel;
        }
        return null;
    }
}
