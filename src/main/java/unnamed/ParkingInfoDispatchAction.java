/*
 * Turns navigation parking data into either an AIDL ParkInfoModel or an Intent whose
 * EXTRA_PARK_DATA holds a JSON array of parking lots. Both paths walk the same item list. Each
 * rounds the coordinate pair, plus the entrance pair, to six decimals with BigDecimal before
 * writing them out. toAidlModel delegates to the static convertToModel, which also carries the
 * dialog type and item count, while toIntent uses parkingListToJson.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.NaviParkingData;
import com.autonavi.amapauto.jni.protocol.data.NaviParkingItemData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.ProtocolParkInfo;
import com.autonavi.amapauto.protocol.model.service.ParkInfoModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 停车场信息推送请求
 */
public class ParkingInfoDispatchAction extends BaseResultAction 
	implements IntentProvider, ActionResultProvider {

    public NaviParkingData parkingData = null;

    public ParkingInfoDispatchAction(NaviParkingData parkingData) {
        this.parkingData = parkingData;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // Null parking data gives a null model rather than an empty one.
        if (null != this.parkingData) {
            return convertToModel(parkingData);
        } else {
            return null;
        }
    }

    @Override
    public Intent toIntent() {
        Intent successIntent = new Intent();
        // 停车场信息推送请求
        successIntent.putExtra("KEY_TYPE", 10052);
        // The Intent is built even when there is no data, in which case the extra is the empty
        // array string.
        successIntent
                .putExtra("EXTRA_PARK_DATA", parkingListToJson());
        return successIntent;
    }

    /**
     * Any exception stops the loop and is logged, and the finally block returns whatever array was
     * built so far. A failure part-way through therefore yields the lots added before it, and null
     * data or a null list yields "[]".
     */
    public final String parkingListToJson() {
        JSONArray parkArray = new JSONArray();
        try {
            if ((null != parkingData) && (null != parkingData.getParkingList())) {
                for (NaviParkingItemData itemData : parkingData.getParkingList()) {
                    JSONObject parkObj = new JSONObject();
                    parkObj.put("parkIndex", itemData.index);
                    parkObj.put("parkName", itemData.name);
                    parkObj.put("parkDistance", itemData.distance);
                    parkObj.put("parkPrice", itemData.price);

                    // setScale(6, 4) rounds half up to six decimals; for example, 39.12345678
                    // becomes 39.123457.
                    double latitude = new BigDecimal(itemData.latitude).setScale(6, 4).doubleValue();
                    double longitude = new BigDecimal(itemData.longitude).setScale(6, 4).doubleValue();
                    parkObj.put("latitude", latitude);
                    parkObj.put("longitude", longitude);
                    parkObj.put("tag_category", itemData.category);

                    // The space count is written as a string, while the other numbers keep their
                    // types.
                    parkObj.put("num_space_f", String.valueOf(itemData.spaceNum));
                    double entry_longitude = new BigDecimal(itemData.entrylon).setScale(6, 4).doubleValue();
                    double entry_latitude = new BigDecimal(itemData.entrylat).setScale(6, 4).doubleValue();
                    parkObj.put("latitude", latitude);
                    parkObj.put("longitude", longitude);
                    parkObj.put("entry_longitude", entry_longitude);
                    parkObj.put("entry_latitude", entry_latitude);
                    parkObj.put("poiid", itemData.poiid);

                    parkArray.put(parkObj);
                }
            }
        }
        catch(Exception e) {
        	Logger.log("ParkingInfoDisAction", e.getMessage(), new Object[]{e});
        }
        finally {
        	return parkArray.toString();
        }
    }

    public static ParkInfoModel convertToModel(NaviParkingData parkingData) {
        // Requires non-null parkingData; toAidlModel checks that before calling.
        List<NaviParkingItemData> parkingList = parkingData.getParkingList();
        // A null or empty list returns null instead of a model with count 0. A list of 3 items
        // gives count 3 and three ProtocolParkInfo entries in list order.
        if ((null != parkingList) && (0 != parkingList.size())) {
            ParkInfoModel parkinfoModel = new ParkInfoModel();
            parkinfoModel.setDialogType(parkingData.getDialogType());
            parkinfoModel.setCount(parkingList.size());
            ArrayList<ProtocolParkInfo> infoList = new ArrayList<>();
            for (NaviParkingItemData itemData : parkingList) {
                ProtocolParkInfo parkInfo = new ProtocolParkInfo();
                parkInfo.setIndex(itemData.index);
                parkInfo.setName(itemData.name);
                parkInfo.setDistance(itemData.distance);
                parkInfo.setPrice(itemData.price);

                // Uses the same half-up six-decimal rounding as the JSON path, so both outputs
                // carry equal coordinates.
                double latitude = new BigDecimal(itemData.latitude).setScale(6, 4).doubleValue();
                double longitude = new BigDecimal(itemData.longitude).setScale(6, 4).doubleValue();
                double entry_latitude = new BigDecimal(itemData.entrylat).setScale(6, 4).doubleValue();
                double entry_longitude = new BigDecimal(itemData.entrylon).setScale(6, 4).doubleValue();
                parkInfo.setLatitude(latitude);
                parkInfo.setLongitude(longitude);
                parkInfo.setEntry_latitude(entry_latitude);
                parkInfo.setEntry_longitude(entry_longitude);
                parkInfo.setCategory(itemData.category);
                parkInfo.setSpacenum(itemData.spaceNum);
                parkInfo.setPoiid(itemData.poiid);

                infoList.add(parkInfo);
            }
            parkinfoModel.setParkInfoList(infoList);
            return parkinfoModel;
        }
        return null;
    }
}
