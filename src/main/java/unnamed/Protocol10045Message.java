/*
 * Fetches saved home and company places for a requested category and converts the reply into
 * either an AIDL model or a broadcast Intent. doAction picks the request path by version. The
 * reply is later read through getResponse in one of two shapes: a JSON reply flagged
 * isNewJsonResult, which parseFavoriteModel turns into a FavoritePoiModel, or a legacy
 * HomeOrCopInfoData holding PoiData entries. toAidlModel and toIntent both branch on that shape
 * first, and the category set by a constructor decides which fields they return.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.EnteryData;
import com.autonavi.amapauto.jni.protocol.data.HomeOrCopInfoData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.PoiData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.user.FavoriteTypeModel;
import com.autonavi.amapauto.protocol.model.item.FavoritePoiInfo;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.user.FavoritePoiModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取家或公司等常用地信息
 */
public class Protocol10045Message extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
	/**
	 * Requested place category. toAidlModel accepts 0 to 3 on the legacy path, and 3 makes
	 * toIntent pack the whole list into one JSON string.
	 */
	public int category;

	@Override
	public boolean isKeepAlive() {
		// Always kept alive, overriding the base setting.
		return true;
	}

	@Override
	public void doAction() {
		if (AutoVersion.isAtLeast470()) {
			sendModel(new FavoriteTypeModel(category));
		} else {
			AndroidProtocolExe.getFavoriteInfo(this.getStreamId(), category);
		}
	}

	public Protocol10045Message() {
		super();
	}

	@Override
	public ProtocolBaseModel toAidlModel() {
		// Starts as error 10023, which is what is returned when no branch below returns first.
		ProtocolBaseModel model = new ProtocolErrorModel(10023);
		ALResponeData result = getResponse();
		// json返回值单独处理
		if (result != null && result.isNewJsonResult) {
			// A finished action yields the parsed model and an unfinished one yields an error
			// model carrying errorCode; the category range check below is not applied on this JSON
			// path.
			if (finished) {
				model = parseFavoriteModel();
			} else {
				model = new ProtocolErrorModel(errorCode);
			}
			return model;
		}

		// Any non-JSON reply is cast to HomeOrCopInfoData, and a missing reply gives error 10032.
		HomeOrCopInfoData data = (HomeOrCopInfoData) getResponse();
		if (data == null) {
			return new ProtocolErrorModel(10032);
		}
		// 常用地类型小于0大于3为错误类型
		if (category < 0 || category > 3) {
			return new ProtocolErrorModel(10001);
		}
		if (data.getPoiDatas() != null && data.getPoiDatas().size() > 0) {
			FavoritePoiModel poiModel = new FavoritePoiModel();
			ArrayList<FavoritePoiInfo> infos = new ArrayList<FavoritePoiInfo>();
			// Each PoiData becomes one FavoritePoiInfo with type, name, id, address and distance;
			// coordinates are not copied here.
			for (PoiData da : data.getPoiDatas()) {
				FavoritePoiInfo info = new FavoritePoiInfo();
				info.setFavoriteType(da.homecopType);
				info.setPoiName(da.name);
				info.setPoiId(da.getPoiid());
				info.setPoiAddress(da.address);
				info.setDistance(da.distance);
				// entry位置未记录
				infos.add(info);
			}
			poiModel.setFavoritePoiInfos(infos);
			Logger.log("GetHomeOrCopInfoAction", "parseToAidlModel FavPoiInfos size:", infos.size());
			return poiModel;
		} else {
			// With no places, category 1 gives 10005 and category 2 gives 10006, while 0 and 3
			// fall through to the 10023 model. For example, category 3 with an empty list returns
			// error 10023.
			switch (category) {
			case 1:
				// 未设置
				return new ProtocolErrorModel(10005);
			case 2:
				// 未设置
				return new ProtocolErrorModel(10006);
			case 3:
				break;
			default:
				break;
			}
		}
		return model;
	}

	@Override
	public Intent toIntent() {
		// The request id is set to 10046 before anything else, even when null is then returned.
		setRequestId(10046);
		Intent intent = null;
		ALResponeData data = getResponse();
		if (data == null) {
			return null;
		}
		// json返回值单独处理
		if (data.isNewJsonResult) {
			// On the JSON path an Intent is returned even when parsing yields no places, and in
			// that case it carries no extras at all.
			intent = new Intent();
			FavoritePoiModel model = parseFavoriteModel();
			if (model != null && model.getFavoritePoiInfos() != null) {
				// 是否一次性获取所有常用地List
				intent.putExtra("CATEGORY", category);
				Logger.log("GetHomeOrCopInfoAction", "[pareseToIntent]type:{?}", category);
				// Category 3 packs every place into one JSON string. Otherwise only the first
				// place is spread into extras, and its own category overwrites the CATEGORY set
				// above.
				if (3 == category) {
					intent.putExtra("EXTRA_HOME_AND_COMPANY", favoritePoisToJson(model.getFavoritePoiInfos()));
				} else {
					if (model.getFavoritePoiInfos() != null && model.getFavoritePoiInfos().size() > 0) {
						FavoritePoiInfo info = model.getFavoritePoiInfos().get(0);
						intent.putExtra("POINAME", info.getPoiName());
						intent.putExtra("POIID", info.getPoiId());
						intent.putExtra("LON", info.getLon());
						intent.putExtra("LAT", info.getLat());
						intent.putExtra("ENTRY_LAT", info.getEntryLat());
						intent.putExtra("ENTRY_LON", info.getEntryLon());
						intent.putExtra("CATEGORY", info.getCategory());
						intent.putExtra("DISTANCE", info.getDistance());
						intent.putExtra("ADDRESS", info.getPoiAddress());
						intent.putExtra("EXTRA_POITYPE", String.valueOf(info.getPoiType()));
					} else {
						// With an empty list, neutral defaults are written so that receivers still
						// find each key; EXTRA_POITYPE is left out.
						intent.putExtra("POINAME", "");
						intent.putExtra("LON", 0.0);
						intent.putExtra("LAT", 0.0);
						intent.putExtra("ENTRY_LAT", 0.0);
						intent.putExtra("ENTRY_LON", 0.0);
						intent.putExtra("DISTANCE", 0);
						intent.putExtra("ADDRESS", "");
						intent.putExtra("POIID", "");
					}
				}
				if (intent.getExtras() != null) {
					Logger.log("GetHomeOrCopInfoAction", intent.getExtras().toString());
				}
			}
			return intent;
		}

		intent = new Intent();
		// On the legacy path CATEGORY comes from the reply's type rather than the requested
		// category, and a null reply yields an Intent with no extras.
		HomeOrCopInfoData resultData = (HomeOrCopInfoData) getResponse();
		if (resultData != null) {
			// 是否一次性获取所有常用地List
			intent.putExtra("CATEGORY", resultData.type);
			if (3 == resultData.type) {
				intent.putExtra("EXTRA_HOME_AND_COMPANY", poiDatasToJson(resultData.getPoiDatas()));
			} else {
				if (resultData.getPoiDatas() != null && resultData.getPoiDatas().size() > 0) {
					PoiData poiData = resultData.getPoiDatas().get(0);
					intent.putExtra("POINAME", poiData.name);
					intent.putExtra("POIID", poiData.getPoiid());
					intent.putExtra("LON", poiData.longitude);
					intent.putExtra("LAT", poiData.latitude);
					// Entry coordinates are added only when the place has at least one entry, and
					// they are taken from the first entry.
					if (poiData.getEnteryList() != null && poiData.getEnteryList().size() > 0) {
						EnteryData enteryData = poiData.getEnteryList().get(0);
						intent.putExtra("ENTRY_LAT", enteryData.latitude);
						intent.putExtra("ENTRY_LON", enteryData.longitude);
					}
					intent.putExtra("CATEGORY", poiData.homecopType);
					intent.putExtra("DISTANCE", poiData.distance);
					intent.putExtra("ADDRESS", poiData.address);
					intent.putExtra("EXTRA_POITYPE", String.valueOf(poiData.poitype));
				} else {
					intent.putExtra("POINAME", "");
					intent.putExtra("LON", 0.0);
					intent.putExtra("LAT", 0.0);
					intent.putExtra("ENTRY_LAT", 0.0);
					intent.putExtra("ENTRY_LON", 0.0);
					intent.putExtra("DISTANCE", 0);
					intent.putExtra("ADDRESS", "");
					intent.putExtra("POIID", "");
				}
			}
			if (intent.getExtras() != null) {
				Logger.log("GetHomeOrCopInfoAction", intent.getExtras().toString());
			}
		}
		return intent;
	}

	/**
	 * Builds a JSON array string with one object per place. A null list gives an empty array, and
	 * a place that fails to serialise is logged and skipped while the rest are kept.
	 */
	public final String poiDatasToJson(List<PoiData> poiDatas) {
		JSONArray jArry = new JSONArray();
		if (poiDatas != null) {
			for (PoiData poiData : poiDatas) {
				try {
					JSONObject poiJson = new JSONObject();
					poiJson.put("POINAME", poiData.name);
					poiJson.put("LON", poiData.longitude);
					poiJson.put("LAT", poiData.latitude);
					// ENTRY_LAT and ENTRY_LON are omitted for places without entries, whereas
					// favoritePoisToJson always writes them.
					if (poiData.getEnteryList() != null && poiData.getEnteryList().size() > 0) {
						EnteryData enteryData = poiData.getEnteryList().get(0);
						poiJson.put("ENTRY_LAT", enteryData.latitude);
						poiJson.put("ENTRY_LON", enteryData.longitude);
					}
					poiJson.put("DISTANCE", poiData.distance);
					poiJson.put("CATEGORY", poiData.homecopType);
					poiJson.put("ADDRESS", poiData.address);
					poiJson.put("EXTRA_POITYPE", poiData.poitype);
					poiJson.put("POIID", poiData.getPoiid());
					jArry.put(poiJson);
				} catch (Exception e) {
					Logger.log("GetHomeOrCopInfoAction", "sendHomeAndCompanyBroadcast homeJson ex = {?}", e.toString());
				}
			}
		}
		return jArry.toString();
	}

	/**
	 * Same key layout as poiDatasToJson, but filled from FavoritePoiInfo getters, so every object
	 * carries all ten keys.
	 */
	public final String favoritePoisToJson(ArrayList<FavoritePoiInfo> infos) {
		JSONArray jArry = new JSONArray();
		if (infos != null) {
			for (FavoritePoiInfo info : infos) {
				try {
					JSONObject poiJson = new JSONObject();
					poiJson.put("POINAME", info.getPoiName());
					poiJson.put("LON", info.getLon());
					poiJson.put("LAT", info.getLat());
					poiJson.put("ENTRY_LAT", info.getEntryLat());
					poiJson.put("ENTRY_LON", info.getEntryLon());
					poiJson.put("DISTANCE", info.getDistance());
					poiJson.put("CATEGORY", info.getCategory());
					poiJson.put("ADDRESS", info.getPoiAddress());
					poiJson.put("EXTRA_POITYPE", info.getPoiType());
					poiJson.put("POIID", info.getPoiId());
					jArry.put(poiJson);
				} catch (Exception e) {
					Logger.log("GetHomeOrCopInfoAction", "sendHomeAndCompanyBroadcast homeJson ex = {?}", e.toString());
				}
			}
		}
		return jArry.toString();
	}

	/**
	 * 将json解析成常用地类型
	 * 
	 * @return FavoritePoiModel
	 */
	public final FavoritePoiModel parseFavoriteModel() {
		// Returns null only when there is no reply. If parsing throws, the empty model created
		// beforehand is returned instead.
		ALResponeData data = getResponse();
		if (data == null) {
			return null;
		}
		FavoritePoiModel model = new FavoritePoiModel();
		String Json = data.jsonString;
		JSONObject responseJson = JsonHeader.parseJsonToJsonObj(Json);
		try {
			model = JsonModelParser.fromJson(responseJson, FavoritePoiModel.class);
		} catch (Exception e) {
			Logger.log(Protocol10045Message.class.getSimpleName(), e.getMessage(), e);
		}
		return model;
	}

	/**
	 * Reads the category from EXTRA_TYPE, defaulting to 0, and reports it to StatReporter together
	 * with 10045.
	 */
	public Protocol10045Message(Intent intent) {
		super();
		category = intent.getIntExtra("EXTRA_TYPE", 0);
		StatReporter.report(10045, -1, category);
	}
	
	/**
	 * Takes the category from an AIDL request model; no StatReporter call is made on this path.
	 */
	public Protocol10045Message(FavoriteTypeModel model) {
		super();
		category = model.getRequestFavoriteType();
	}
}
