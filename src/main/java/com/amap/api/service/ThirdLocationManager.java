/*
 * Process-wide singleton that turns a JSON config string into location parameters and forwards
 * update requests and removals to the ThirdLocationProvider held by the shared ServiceDelegate.
 * init must come first, because until then delegate and config are null and both request methods
 * return false. The alive flag is set by init and cleared by destory, but neither request method
 * checks it.
 */
package com.amap.api.service;

import android.content.Context;
import android.location.LocationListener;
import android.text.TextUtils;

import com.amap.location.common.log.Logger;
import com.amap.location.sdk.params.DefaultParams;
import com.amap.location.sdk.runtime.report.ErrorReporter;
import com.amap.location.sdk.provider.ThirdLocationProvider;

import org.json.JSONObject;

public class ThirdLocationManager {

  public ServiceDelegate delegate;
  public Context context;
  public JSONObject config;
  public boolean alive;
  public static ThirdLocationManager instance;
  public static Object lock = new Object();

  /**
   * An unparsable string becomes an empty object. If channel or tid is missing or empty, the whole
   * object is replaced by DefaultParams and error 100262 is reported with the original string. For
   * example, {"channel":"x"} has no tid, so the defaults are used.
   */
  private JSONObject buildParams(String configStr) {
    boolean useDefault = false;
    JSONObject result = null;
    try {
      result = new JSONObject(configStr);
    } catch (Exception e) {
      // 使用默认参数
      result = new JSONObject();
    }

    try {
      String channel = result.optString("channel", "");
      String tid = result.optString("tid", "");
      if (!TextUtils.isEmpty(channel) && !TextUtils.isEmpty(tid)) {
        // 使用上层参数
      } else {
        result = DefaultParams.create(context);
        useDefault = true;
      }
      //from 字段需要强制设置
      result.put("from", "family");
    } catch (Exception e) {
      Logger.error("ThirdLocation", e);
    }
    if (useDefault) {
      ErrorReporter.report(100262, ("aosparam error: " + configStr + ", use param:" + result.toString()).getBytes());
    }

    return result;
  }

  public static ThirdLocationManager getInstance() {
    // Checked again inside the lock, so two threads that both saw null create only one instance.
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new ThirdLocationManager();
        }
      }
    }
    return instance;
  }

  public void destory() {
    this.alive = false;
  }

  public void init(Context context, String config) {
    if (config == null || context == null) {
      throw new IllegalArgumentException("wrong context or config is null");
    }
    // Set before buildParams, because DefaultParams.create reads this field.
    this.context = context.getApplicationContext();
    if (delegate == null) {
      delegate = ServiceDelegate.getInstance(this.context);
    }
    this.config = buildParams(config);
    this.alive = true;
  }

  public boolean isThirdLocationAlive() {
    return this.alive;
  }

  public boolean removeUpdates() {
    ThirdLocationProvider provider = delegate == null ? null : delegate.getThirdLocationProvider();
    if (provider == null) {
      return false;
    }
    provider.removeUpdates();
    return true;
  }

  public boolean requestLocationUpdates(int i, long j, float f, LocationListener locationListener) {
    ThirdLocationProvider provider = delegate == null ? null : delegate.getThirdLocationProvider();
    if (locationListener == null || provider == null || config == null) {
      return false;
    }
    // The stored config is pushed only to a provider that reports it needs one.
    if (provider.needsConfig) {
      provider.setConfig(config);
    }
    provider.requestLocationUpdates(i, j, f, locationListener);
    return true;
  }
}
