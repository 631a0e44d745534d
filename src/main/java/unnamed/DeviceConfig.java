/*
 * Parses Build.DISPLAY into a model and series, uses them to choose fallback parameters in the
 * constructor, and answers two string ids before deferring to the superclass. asDelegate builds
 * the service from the id 15111 value and this config. Activity events 3 and 4 on a
 * FullScreenActivity set the sys.force_full_screen property, and a static helper reads the
 * Bluetooth address by reflection.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceConfig extends AfterAssembleDelegateImpl {
	public DisplayInfo deviceInfo;
	public DeviceConfig() {
		deviceInfo = new DisplayInfo(Build.DISPLAY);
		// Series W320 and W1280 share one set of fallback values, and W1600 uses another, with its
		// own set for model N98A. Any other series sets nothing here, including a null series when
		// Build.DISPLAY has fewer than three parts.
		if ("W320".equals(deviceInfo.getSeries())||"W1280".equals(deviceInfo.getSeries())) {
			setFallbackParams(160,
					0,
					160,
					0);
		} else if ("W1600".equals(deviceInfo.getSeries())) {
			if ("N98A".equals(deviceInfo.getModel())) {
				setFallbackParams(194,
						0,
						246,
						0);

			} else {
				setFallbackParams(200,
						0,
						200,
						0);
			}

		}
	}

	@Override
	public String getStringValue(final int id) {
		switch (id) {
		case 15111:
			// client pack
			String pack = getSegmentValueFromAsset(Build.DISPLAY, '.', 1, "aimi.properties");
			if (!TextUtils.isEmpty(pack)) {
				return pack;
			}
			break;
		case 40001:
			// Bluetooth address
			if ("N60".equals(deviceInfo.getModel())
					|| "N98Z".equals(deviceInfo.getModel())
					|| "N98A".equals(deviceInfo.getModel())) {
				return getBluetoothAddress();
			}
			return null;
		}
		return super.getStringValue(id);
	}

	/**
	 * Reads the adapter's private mService field by reflection and calls getAddress on it. Returns
	 * null when the field holds null, when the call returns a non-String, or when any of the
	 * caught reflective exceptions is thrown.
	 */
	public static String getBluetoothAddress() {
		BluetoothAdapter mBT = BluetoothAdapter.getDefaultAdapter();
		final String address;
		try {
			Field service = mBT.getClass().getDeclaredField("mService");
			service.setAccessible(true);
			Object binder = service.get(mBT);
			if (null == binder) {
				return null;
			}
			Method mtd = binder.getClass().getMethod("getAddress");
			Object obj = mtd.invoke(binder);
			if (null != obj && obj instanceof String) {
				address = (String) obj;
				return address;
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public ServiceInterface asDelegate() {
		// getStringValue(15111) may be the superclass value when the asset lookup yields nothing;
		// the factory gets that key plus this config.
		return ModuleFactory.create(getStringValue(15111), this);
	}

	@Override
	public void onActivityStateChanged(Activity activity, final int event) {
		super.onActivityStateChanged(activity, event);
		// The superclass is always notified first; other activities and other event codes leave
		// the property untouched.
		if (activity instanceof FullScreenActivity) {
			if (3 == event) {
				SystemPropertyUtils.setSystemProperty("sys.force_full_screen", "true");
			} else if (4 == event) {
				SystemPropertyUtils.setSystemProperty("sys.force_full_screen", "false");
			}
		}
	}

	public static class DisplayInfo {
		public String model;
		public String series;

		/**
		 * Needs more than two dot-separated parts: "N98A.W1600.x" gives model N98A and series
		 * W1600, while "N98A.W1600" or an empty string leaves both null.
		 */
		public DisplayInfo(String display) {
			if (!TextUtils.isEmpty(display)) {
				// Build.DISPLAY: <model>.<series>.<...>
				String[] strs = display.split("\\.");
				if (strs.length > 2) {
					model = strs[0];
					series = strs[1];
					if (!"N60".equals(model)
							&& !"N98Z".equals(model)
							&& !"N98A".equals(model)) {
							;// do nothing
					} else {
						if ("W320".equals(series) || "W1280".equals(series)) {
						} else if ("W1600".equals(series)) {
						}
					}
				}
			}
		}

		public String getModel() {
			return model;
		}

		public String getSeries() {
			return series;
		}
	}
}
