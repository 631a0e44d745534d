/*
 * Collects a POI's name, address, coordinates, coordinate type and source package from an Intent,
 * a URI, a model or plain values, and asks the map to show that point. doAction sends a
 * ViewPoiModel on 490 and later. Before that, it passes the values to the native map-label call
 * together with the stream id.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ViewPoiModel;

/**
 * 查看poi请求数据流构建类
 * 
 */
public class ViewPoiAction extends BaseProtocolAction {
	/*
	 * 将展示的POI点名称
	 */
	public String poiName;
	/*
	 * 将展示的POI点地址
	 */
	public String address;

	/*
	 * 将展示的POI点纬度
	 */
	public double latitude;
	/*
	 * 将展示的POI点经度
	 */
	public double longitude;
	/*
	 * 当前传入经纬坐标的类型
	 */
	public int encryptType;

	/**
	 * 数据来源
	 */
	public String packageName;

	/**
	 * 构造函数
	 */
	public ViewPoiAction() {
	}

	/**
	 * The Intent path sets no address, so it stays null; missing coordinates and DEV fall back to
	 * 0.
	 */
	public ViewPoiAction(Intent intent) {
		poiName = intent.getStringExtra("POINAME");
		latitude = intent.getDoubleExtra("LAT", 0);
		longitude = intent.getDoubleExtra("LON", 0);
		encryptType = intent.getIntExtra("DEV", 0);
		packageName = intent.getStringExtra("SOURCE_APP");
	}

	/**
	 * Query values arrive as strings and are parsed with 0 passed as the fallback for latitude,
	 * longitude and dev.
	 */
	public ViewPoiAction(Uri uri) {
		String latStr = uri.getQueryParameter("lat");
		String lonStr = uri.getQueryParameter("lon");
		String devStr = uri.getQueryParameter("dev");
		poiName = uri.getQueryParameter("poiname");
		address = uri.getQueryParameter("addr");
		latitude = ByteUtils3
				.parseDoubleOrDefault(latStr, 0);
		longitude = ByteUtils3
				.parseDoubleOrDefault(lonStr, 0);
		encryptType = ByteUtils3.parseIntOrDefault(devStr, 0);
		packageName = uri
				.getQueryParameter("sourceApplication");
	}

	/**
	 * Hands the coordinates and name to the three-argument constructor, then copies the remaining
	 * model fields, type included.
	 */
	public ViewPoiAction(ViewPoiModel model) {
		this(model.getLatitude(), model.getLongitude(), model.getPoiName());
		type = model.getType();
		address = model.getAddress();
		encryptType = model.getEncryptType();
		packageName = model.getPackageName();
	}

	public ViewPoiAction(double lat, double lon, String poiName) {
		super();
		this.latitude = lat;
		this.longitude = lon;
		this.poiName = poiName;
	}

	/**
	 * 是否执行成功，默认返回成功
	 */
	@Override
	public boolean isSuccessed() {
		return true;
	}

	@Override
	public void doAction() {
		if (AutoVersion.isAtLeast490()) {
			ViewPoiModel viewPoiModel = new ViewPoiModel();
			viewPoiModel.setType(type);
			viewPoiModel.setPoiName(poiName);
			viewPoiModel.setAddress(address);
			viewPoiModel.setLatitude(latitude);
			viewPoiModel.setLongitude(longitude);
			viewPoiModel.setEncryptType(encryptType);
			viewPoiModel.setPackageName(packageName);
			sendModel(viewPoiModel);
		} else {
			Logger.log("MapLabelAction","poiName={?},address={?},lat={?},lon={?},dev={?}",poiName,address,latitude,longitude,encryptType);
			// The native path receives neither type nor packageName; -1 is passed in the slot
			// after encryptType.
			AndroidProtocolExe.nativeMapLabel(poiName, address, latitude,
					longitude, encryptType, -1, getStreamId());
		}
	}

	/**
	 * -1 stays the value sent unless a caller sets type before doAction runs.
	 */
	public int type = -1;
}
