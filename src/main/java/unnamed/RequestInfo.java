/*
 * Holds the client and request fields of a request as public fields with accessors, and renders
 * them as one comma-separated line. Setters for the string identity fields turn null into an empty
 * string, while detail, items, reqTime and uid are stored as given. model and sessionId have no
 * accessors and are read and written only as fields.
 */
package unnamed;

import java.util.ArrayList;

public class RequestInfo {
	public String appId = null; // 应用Key
	public String appVersion = null; // 应用版本号
	public String channel = null; // 发布渠道标识
	public String model = null; // 手机机型
	public String brand = null; // 手机品牌
	public String deviceId = null; // 设备标识
	public String sdkVersion = null; // 集成开发包版本
	public String source = null;
	public RoadInfo detail = null;
	public ArrayList<PoiInfo2> items = null;
	public String sessionId = null;
	public String nonce = null;
	public String reqTime = null;
	public String uid = null;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		// Fields start as null, so a getter returns null until its setter runs; after that, as
		// here, a null input reads back as an empty string.
		this.appId = appId == null ? "" : appId;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion == null ? "" : appVersion;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel == null ? "" : channel;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId == null ? "" : deviceId;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion == null ? "" : sdkVersion;
	}

	public RoadInfo getDetail() {
		return detail;
	}

	public void setDetail(RoadInfo detail) {
		this.detail = detail;
	}

	public ArrayList<PoiInfo2> getItems() {
		return items;
	}

	public void setItems(ArrayList<PoiInfo2> items) {
		this.items = items;
	}

	public String getNonce() {
		return nonce;
	}

	public void setNonce(String nonce) {
		this.nonce = nonce == null ? "" : nonce;
	}

	public String getReqTime() {
		return reqTime;
	}

	public void setReqTime(String reqTime) {
		// Unlike the identity fields, a null time stays null here.
		this.reqTime = reqTime;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand == null ? "" : brand;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source == null ? "" : source;
	}

	@Override
	public String toString() {
		// Fields are written in declaration order, each followed by a comma, and null strings
		// appear as the text null; a null detail becomes an empty entry. A null items list ends
		// the line with null. Otherwise each item gets its own trailing comma, so two items give
		// ",detail,a,b," and an empty list leaves the line ending in the comma after detail.
		StringBuilder builder = new StringBuilder();
		builder.append(appId).append(',');
		builder.append(appVersion).append(',');
		builder.append(channel).append(',');
		builder.append(model).append(',');
		builder.append(brand).append(',');
		builder.append(deviceId).append(',');
		builder.append(sdkVersion).append(',');
		builder.append(source).append(',');
		builder.append(sessionId).append(',');
		builder.append(nonce).append(',');
		builder.append(reqTime).append(',');
		builder.append(uid).append(',');
		builder.append(detail == null ? "" : detail.toString()).append(
				',');
		if (items == null) {
			builder.append("null");
		} else {
			for (PoiInfo2 poiInfo : items) {
				builder.append(poiInfo.toString()).append(',');
			}
		}
		return builder.toString();
	}
}
