/*
 * Enumerates location types with their byte codes. fromCode and parseType map codes back to
 * constants, and each constant works out its first-level group from its code while it is being
 * constructed.
 */
package unnamed;

/**
 * 定位类型类，精确到二级，本身即一级类型
 */
public enum LocationType {
	//gps - 一级
	GPS((byte) 0, "gps定位"),
	//wifi - 一级
	WIFI((byte) 1, "wifi定位"),
	//混合定位 - 一级
	MIX((byte) 2, "混合定位"),
	//基站 - 一级
	CELL((byte) 3, "细指纹定位结果-基站定位"),
	//相邻扇区 - 一级
	SECTOR((byte) 4, "细指纹定位结果-相邻扇区定位"),
	//cdma自带经纬度 - 一级
	CDMA_LNGLAT((byte) 5, "cdma自带经纬度定位"),
	//城市定位类型 - 一级
	CITY((byte) 7, "城市定位类型"),
	//定位失败的的类型 - 一级
	FAILUR((byte) 8, "定位失败的的类型"),
	//细指纹定位结果-同址基站定位 - 一级
	COSITE((byte) 9, "细指纹定位结果-同址基站定位"),
	//细指纹定位结果-wifi定位 - 二级
	SF_WIFI((byte) 14, "细指纹定位结果-wifi定位"),
	//细指纹定位结果-混合定位 - 二级
	SF_CELL((byte) 24, "细指纹定位结果-混合定位"),
	//室内定位 - 一级
	INDOOR((byte) -1, "室内定位"),
	//谷歌 - 一级
	GOOGLE((byte) -2, "google定位"),
	//skyhook - 一级
	SKYHOOK((byte) -4, "skyhook定位"),
	//L算法、M算法 - 一级
	ACCURATE((byte) -5, "L算法、 M算法");

	public byte code;

	public LocationType group;

	private LocationType(byte code, String message) {
		this.code = code;
		// The group comes from the tens digit: 14 gives 1 (WIFI) and 24 gives 2 (MIX).
		// Single-digit and negative codes divide to 0 and group to themselves. fromCode runs
		// during enum construction, so a second-level constant must be declared after its group,
		// or its group is still null.
		byte temp = (byte) (code / 10);
		if (temp == 0) {
			this.group = this;
		} else {
			this.group = LocationType.fromCode(temp);
		}
	}

	/**
	 * 当前定位类型所属的一级类型
	 *
	 * @return 所属的一级类型
	 */
	public LocationType getGroup() {
		return group;
	}

	/**
	 * 获取编码
	 *
	 * @return 返回定位类型编码
	 */
	public byte getCode() {
		return this.code;
	}

	/**
	 * 查询该编码对应的类型信息
	 *
	 * @param code 定位类型编码
	 * @return 定位类型
	 */
	public static LocationType fromCode(byte code) {
		switch (code) {
			case -5:
				return LocationType.ACCURATE;
			case -4:
				return LocationType.SKYHOOK;
			case -2:
				return LocationType.GOOGLE;
			case -1:
				return LocationType.INDOOR;
			case 0:
				return GPS;
			case 1:
				return WIFI;
			case 2:
				return MIX;
			case 3:
				return CELL;
			case 4:
				return SECTOR;
			case 5:
				return CDMA_LNGLAT;
			case 7:
				return CITY;
			case 8:
				return FAILUR;
			case 9:
				return COSITE;
			case 14:
				return SF_WIFI;
			case 24:
				return SF_CELL;
			default:
				break;
		}

		// Codes with no constant, such as 6, give null.
		return null;
	}

	/**
	 * 查询该String内容的编码对应的类型信息
	 *
	 * @param value 定位类型编码形式为数字String类型
	 * @return 定位类型
	 */
	public static LocationType parseType(String value) {
		LocationType type = null;
		try {
			// Text that is not a number, or lies outside -128..127 such as "200", throws, and the
			// result stays null.
			byte code = Byte.parseByte(value);
			type = LocationType.fromCode(code);
		} catch (Exception ex) {
		}

		return type;
	}
}
