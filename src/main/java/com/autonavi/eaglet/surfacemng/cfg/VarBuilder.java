/*
 * Builds a per-channel configuration from an XML document and pushes its values into native
 * channel variables and the TurboConfig store. XmlLoader maps the channel, int, redirect,
 * redirect_if, SetString and SetStringFunc elements to builders. ChannelBuilder.addChild hands
 * each child the ChannelInfo, and the child registers a variable or redirect or writes string
 * settings. The result is kept in the static sChannelInfo, which blocks any later load. At runtime
 * redirectMsgForChannel uses the stored redirects to swap a message's what code for another
 * MessageMap id.
 */
package com.autonavi.eaglet.surfacemng.cfg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Keep;

import com.autonavi.eaglet.surfacemng.Adapter;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.XmlValues;

@Keep
public final class VarBuilder {
	public static final String TAG = "SurfaceViewManagerVar";

	public static final boolean DEBUG = true;

	/**
	 * Set to 1 in native code before parsing whenever loading went through initFromRes or
	 * isVerDevelop returns true.
	 */
	public static final String TAG_VER_DEVELOP = "sm_is_verDevelop";

	public static void debugLog(String msg) {
		Config.debugLog(TAG, msg);
	}

	/**
	 * Looked for at the back-door path; the raw resource fallback uses the same base name,
	 * eaglet_adaptor.
	 */
	public static final String BACK_DOOR_FILE = "eaglet_adaptor.xml";

	/**
	 * Set as soon as initFromRes is entered, even if it then returns early, and never cleared
	 * here; it makes every later initFromStream set TAG_VER_DEVELOP.
	 */
	public static boolean sInitFromRes;

	/**
	 * The loaded configuration shared by every static method here; once it is non-null,
	 * initFromFile and initFromRes return without reading.
	 */
	public static ChannelInfo sChannelInfo;

	/**
	 * The back-door file wins: when it loads, the raw resource is not read. After a failed
	 * back-door load, the resource is tried only when mLoadRes is set and a context is given.
	 */
	public static void init(final Context context, final boolean mLoadBackDoor, final boolean mLoadRes) {
		if (mLoadBackDoor) {
			if (initFromBackdoor()) {
				return;
			}
		}
		if (mLoadRes && context != null) {
			initFromRes(context);
		}
	}

	public static boolean initFromBackdoor() {
		return initFromFile(XmlLoader.getBackDoorFullPath(BACK_DOOR_FILE));
	}

	public static boolean initFromFile(final String fullname) {
		// Returns false when a configuration is already loaded, so init still calls initFromRes,
		// which then returns at once.
		if (VarBuilder.sChannelInfo != null) {
			return false;
		}
		boolean inited = false;
		if (fullname == null || fullname.length() == 0) {
			return inited;
		}
		if (DEBUG)
			debugLog("initFromBackdoor begin " + fullname);
		// A missing file throws FileNotFoundException, which is caught below and leaves inited
		// false.
		try (FileInputStream inputStream = new FileInputStream(fullname)) {
			inited = initFromStream(inputStream);
		} catch (final Exception e) {
			if (DEBUG) {
				debugLog(e.toString());
				e.printStackTrace();
			}
		}
		if (DEBUG)
			debugLog("initFromBackdoor end ret=" + inited);
		return inited;
	}

	public static void initFromRes(Context context) {
		sInitFromRes = true;
		if (VarBuilder.sChannelInfo != null) {
			return;
		}
		int res = context.getResources().getIdentifier("eaglet_adaptor", "raw", context.getPackageName());
		
		debugLog("eaglet_adaptor=" + res);
		if (res == 0) {
		    return;
		}
		if (DEBUG)
			debugLog("initFromRes begin");
		try (InputStream inputStream = context.getResources().openRawResource(res)) {
			// The result is ignored here; success shows only as a non-null sChannelInfo.
			initFromStream(inputStream);
		} catch (final Exception e) {
			if (DEBUG)
				debugLog(e.toString());
		}
		if (DEBUG)
			debugLog("initFromRes end");
	}

	public static boolean initFromStream(InputStream fis) {
		// This runs before the document is parsed, so the native flag is already set when any
		// element is applied.
		if (sInitFromRes || isVerDevelop()) {
			setEagletVariable(TAG_VER_DEVELOP, 1);
		}

		final XmlLoader xmlLoader = new XmlLoader();
		xmlLoader.addBuilder("channel", ChannelBuilder.class);
		xmlLoader.addBuilder("int", IntBuilder.class);
		xmlLoader.addBuilder("redirect", RedirectBuilder.class);
		xmlLoader.addBuilder("redirect_if", RedirectIfBuilder.class);
		xmlLoader.addBuilder("SetString", SetStringBuilder.class);
		xmlLoader.addBuilder("UiCfg", XmlLoader.Item.class);
		xmlLoader.addBuilder("SetStringFunc", FuncConfigBuilder.class);
		xmlLoader.addBuilder("FnCfg", XmlLoader.Item.class);
		// The cast expects the root element to be channel. With a mismatched or missing id,
		// ChannelBuilder creates no ChannelInfo, so sChannelInfo stays null and false is returned.
		final ChannelBuilder channel = (ChannelBuilder) xmlLoader.initFromStream(fis);
		if (channel != null) {
			VarBuilder.sChannelInfo = channel.channel;
		}
		if (VarBuilder.sChannelInfo == null) {
			return false;
		} else if (VarBuilder.sChannelInfo.variables.size() == 0 && VarBuilder.sChannelInfo.redirects.size() == 0) {
			VarBuilder.sChannelInfo.name = null;
		}
		return true;
	}

	public static boolean isVerDevelop() {
		try {
			final String versionName = Adapter.JNIContext().getAppVersionName();
			// Only the digits after the last dot are parsed; a name without a dot is parsed whole,
			// since lastIndexOf gives -1. Example: last segment 200145 gives 2 and is not a
			// development build, while 100145 gives 1 and is. A null name or a non-numeric segment
			// ends in the catch and returns false.
			final int lastDotIndex = versionName.lastIndexOf(".");
			String autoVersionStr = versionName.substring(lastDotIndex + 1);
			final int autoVersion;
			autoVersion = Integer.parseInt(autoVersionStr);
			if (DEBUG) {
				debugLog("isVerDevelop versionName=" + versionName);
			}
			// 版本名最后一段除以 100000 不大于 1 时视为开发版本
			return autoVersion / 100000 <= 1;
		} catch (final Exception e) {
			if (DEBUG)
				debugLog(e.toString());
		}
		return false;
	}

	/**
	 * Accepts the channel only when its id attribute is empty or contains the device channel id as
	 * a substring; otherwise isSkipped reports true. Example: id 'A01,A02' matches channel id
	 * 'A02'.
	 */
	public static class ChannelBuilder implements XmlLoader.Builder {
		public ChannelInfo channel;
		public boolean idMismatch;

		@Override
		public boolean isSkipped() {
			return idMismatch;
		}

		@Override
		public void setAttribute(final String attrName, final String attrValue) {
			if ("id".equals(attrName)) {
				String chnlId = Adapter.JNIContext().getChannelId();

				if (attrValue.length() == 0 || attrValue.contains(chnlId)) {
					channel = new ChannelInfo();
					channel.name = attrValue;
				} else {
					idMismatch = true;
				}
			}
		}

		@Override
		public void addChild(final XmlLoader.Builder child) {
			// Children are applied as soon as they are added. A later int or redirect with the
			// same name replaces the earlier map entry.
			if (child instanceof VariableApplier) {
				((VariableApplier)child).apply(channel);
			} else if (child instanceof ChannelApplier) {
				((ChannelApplier)child).apply(channel);
			}
		}
	}

	public static class ChannelInfo {
		public final Map<String, Variable> variables = new HashMap<String, Variable>();
		public final Map<String, Redirect> redirects = new HashMap<String, Redirect>();
		public String name;

		public Variable findVariable(final String name) {
			return variables.containsKey(name) ? variables.get(name) : null;
		}

		public void addVariable(final Variable variable) {
			variables.put(variable.name(), variable);
		}

		public void addRedirect(final Redirect redirect) {
			redirects.put(redirect.name(), redirect);
		}

		public Redirect findRedirect(final String name) {
			return redirects.containsKey(name) ? redirects.get(name) : null;
		}
	}

	/**
	 * Handles an int element written as name="value". For example, sm_x="3" registers variable
	 * sm_x and writes 3 to the native variable of that name.
	 */
	public static class IntBuilder implements VariableApplier {
		public Variable variable;
		public int value;

		@Override
		public void apply(final ChannelInfo channel) {
			channel.addVariable(variable);
			setEagletVariable(variable.name(), value);
			int var = getEagletVariable(variable.name(), 0);
			if (DEBUG) {
				debugLog(variable.name() + "=" + value + "," + var);
			}
		}

		@Override
		public boolean isSkipped() {
			return XmlValues.isSkipped(this);
		}

		@Override
		public void addChild(final XmlLoader.Builder child) {
			XmlValues.addChild(this, child);
		}

		/**
		 * Every attribute is read as name=value, so with several attributes the last one wins. A
		 * non-integer value throws NumberFormatException from Integer.parseInt.
		 */
		@Override
		public void setAttribute(final String name, final String value) {
			debugLog("IntVar " + name + "=" + value);
			// Holds no value of its own: value() reads the native variable on each call, so later
			// native changes are visible.
			variable = new IntVariable() {
				@Override
				public String name() {
					return name;
				}

				@Override
				public int value() {
					return getEagletVariable(name(), 0);
				}
			};
			VarBuilder.IntBuilder.this.value = Integer.parseInt(value);
		}
	}

	/**
	 * Maps the message named by origin to the one named by direct. The target is built when direct
	 * is seen and reads origin only when called, so attribute order does not matter.
	 */
	public static class RedirectBuilder implements ChannelApplier {
		public String origin;
		public String direct;
		public Redirect redirect;

		@Override
		public void apply(final ChannelInfo channel) {
			channel.addRedirect(redirect);
		}

		@Override
		public boolean isSkipped() {
			return XmlValues.isSkipped(this);
		}

		@Override
		public void setAttribute(final String attrName, final String attrValue) {
			if ("origin".equals(attrName)) {
				origin = attrValue;
			} else if ("direct".equals(attrName)) {
				direct = attrValue;
				redirect = new RedirectTarget() {
					@Override
					public String name() {
						return origin;
					}

					@Override
					public int resolve() {
						// The name is resolved on each call; an unknown name throws
						// IllegalArgumentException from MessageMap.requireId.
						return MessageMap.idOf(direct);
					}
				};
			}
		}

		@Override
		public void addChild(final XmlLoader.Builder child) {
			XmlValues.addChild(this, child);
		}
	}

	public static class RedirectIfBuilder extends RedirectBuilder {
		public IntVariable condition;
		public String elseName;

		@Override
		public void setAttribute(final String attrName, final String attrValue) {
			// Unlike the parent, direct only records the name here; the target is built when the
			// if attribute is seen.
			if ("direct".equals(attrName)) {
				direct = attrValue;
			} else if ("if".equals(attrName)) {
				// The condition variable must be defined by an <int> in this channel. It is looked
				// up in sChannelInfo when the redirect is first resolved. Only a condition value of
				// exactly 1 selects direct. Any other value selects else.
				final String conditionName = attrValue;
				redirect = new RedirectTarget() {
					@Override
					public String name() {
						return origin;
					}

					@Override
					public int resolve() {
						if (condition == null) {
							condition = (IntVariable) sChannelInfo.findVariable(conditionName);
						}
						int value = condition.value();
						debugLog("if_condition: " + condition.name() + "=" + value);
						return value == 1 ? MessageMap.idOf(direct) : MessageMap.idOf(elseName);
					}
				};
			} else if ("else".equals(attrName)) {
				elseName = attrValue;
			} else {
				super.setAttribute(attrName, attrValue);
			}
		}
	}

	/**
	 * Translates between message names used in the XML and numeric what codes, in both directions.
	 */
	public static class MessageMap {

		public static final Map<String, Integer> MESSAGE_IDS = new HashMap<String, Integer>();

		static {
			MESSAGE_IDS.put("ACTIVITY_CREATE", 0);
			MESSAGE_IDS.put("ACTIVITY_RESUME", 2);
			MESSAGE_IDS.put("ACTIVITY_PAUSE", 3);
			MESSAGE_IDS.put("ACTIVITY_STOP", 4);
			MESSAGE_IDS.put("ACTIVITY_DESTROY", 17);

			MESSAGE_IDS.put("WINDOW_FOCUS_CHANGE", 8);

			MESSAGE_IDS.put("SURFACE_CREATE", 9);
			MESSAGE_IDS.put("SURFACE_CHANGE", 10);
			MESSAGE_IDS.put("SURFACE_DESTROY", 12);

			MESSAGE_IDS.put("NULL", -1);

			debugLog("initMessageMap: size=" + MESSAGE_IDS.size());
		}

		public static int idOf(final String name) {
			return requireId(name);
		}

		public static int requireId(final String name) {
			if (!MESSAGE_IDS.containsKey(name)) {
				throw new IllegalArgumentException();
			}
			return MESSAGE_IDS.get(name);
		}

		/**
		 * Linear search over the map that logs each entry it passes. An id with no entry gives
		 * null, and findRedirect then finds nothing for that null key.
		 */
		public static String nameOf(final int id) {
			if (MESSAGE_IDS != null) {
				for (final String name : MESSAGE_IDS.keySet()) {
					int intid = MESSAGE_IDS.get(name);
					if (intid == id) {
						return name;
					} else {
						debugLog(name + "  " + intid);
					}
				}
			}
			return null;
		}
	}

	/**
	 * Collects the item children and writes each name/value pair to TurboConfig when applied. A
	 * delay attribute in milliseconds defers the writes to the main looper.
	 */
	public static class SetStringBuilder implements ChannelApplier {

		public final List<XmlLoader.Item> entries = new ArrayList<XmlLoader.Item>();
		public int delay;

		@Override
		public boolean isSkipped() {
			return XmlValues.isSkipped(this);
		}

		@Override
		public void setAttribute(final String attrName, final String attrValue) {
			debugLog("setInfo " + attrName + "=" + attrValue);
			if ("delay".equals(attrName)) {
				delay = Integer.parseInt(attrValue);
			}
		}

		@Override
		public void addChild(final XmlLoader.Builder child) {
			if (child instanceof XmlLoader.Item) {
				entries.add((XmlLoader.Item) child);
			}
		}

		@Override
		public void apply(final ChannelInfo channel) {
			// A delay of 0 writes at once on the calling thread; any other value posts the writes
			// to the main thread.
			if (delay == 0) {
				applySettings();
			} else {
				final Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						applySettings();
					}
				}, delay);
			}
		}

		public void applySettings() {
			for (final XmlLoader.Item entry : entries) {
				debugLog("setString " + entry.name + "=" + entry.value);
				// A false return is only logged, and the remaining entries are still written.
				if (!Adapter.TurboConfig().setValue(entry.name, entry.value)) {
					debugLog("setString false");
				}
			}
		}
	}

	/**
	 * Brackets the writes with sm_func_config_write_enable set to 1 and then 0, so native code
	 * sees the flag on during the writes. With a delay, the bracketing runs later on the main
	 * thread along with the writes.
	 */
	public static class FuncConfigBuilder extends SetStringBuilder {

		@Override
		public void applySettings() {
			//功能配置开启
			setEagletVariable("sm_func_config_write_enable", 1);

			for (final XmlLoader.Item entry : entries) {
				debugLog("setStringFuncConfig " + entry.name + "=" + entry.value);
				if (!Adapter.TurboConfig().setValue(entry.name, entry.value)) {
					debugLog("setStringFuncConfig false");
				}
			}

			//功能配置关闭
			setEagletVariable("sm_func_config_write_enable", 0);
		}
	}

	/**
	 * Returns msg.what unchanged unless a named channel is loaded and has a redirect for the
	 * message's name; msg itself is not modified. Example: with origin ACTIVITY_PAUSE and direct
	 * NULL, what 3 becomes -1.
	 */
	public static int redirectMsgForChannel(final Message msg) {
		int what = msg.what;
		if (VarBuilder.sChannelInfo != null && VarBuilder.sChannelInfo.name != null) {
			final RedirectTarget target = (RedirectTarget) VarBuilder.sChannelInfo.findRedirect(MessageMap.nameOf(what));
			if (target != null) {
				final int candidate = target.resolve();
				debugLog("redirect: src=" + MessageMap.nameOf(what) + ", direct=" + MessageMap.nameOf(candidate));
				return candidate;
			}
		}
		return what;
	}

	public static Variable getVariable(final String name) {
		if (VarBuilder.sChannelInfo != null) {
			return VarBuilder.sChannelInfo.findVariable(name);
		}
		return null;
	}

	public interface Variable {
		String name();
	}

	public interface IntVariable extends Variable {
		int value();
	}

	public interface Redirect {
		String name();
	}

	/**
	 * Both applier interfaces have the same signature; ChannelBuilder.addChild checks
	 * VariableApplier first.
	 */
	public interface ChannelApplier extends XmlLoader.Builder {
		void apply(final ChannelInfo channelInfo);
	}

	public interface RedirectTarget extends Redirect {
		int resolve();
	}

	public interface VariableApplier extends XmlLoader.Builder {
		void apply(final ChannelInfo channelInfo);
	}

	/**
	 * 获取EngletVariable
	 */
	public static int getEagletVariable(String key, int defaultValue) {
		return getChannelVariableNative(key, defaultValue);
	}

	/**
	 * 设置EngletVariable
	 */
	public static void setEagletVariable(String key, int value) {
		setChannelVariableNative(key, value);
	}

	/**
	 * JNI methods: the native library that provides them must be loaded before any call, or
	 * UnsatisfiedLinkError is thrown.
	 */
	public static native void addChannelVariableNative(String[] keys, int[] defaultValues);
	public static native int getChannelVariableNative(String key, int defaultValue);
	public static native int setChannelVariableNative(String key, int value);
}
