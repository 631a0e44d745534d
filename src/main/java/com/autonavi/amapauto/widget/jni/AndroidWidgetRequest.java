/*
 * Declares native calls to request, abort and poll widget info by type. It also holds the
 * callbacks that deliver the results. Around-search distances go to WidgetSearchHandler for types
 * 3 and 4 only. Weather results are wrapped in a WidgetWeatherInformation and broadcast.
 * Reverse-geocoded addresses are stored in AutoWidgetManager.emptyText before a road-name update
 * is sent. Commute info is only logged.
 */
package com.autonavi.amapauto.widget.jni;

import android.content.Context;

import com.autonavi.amapauto.widget.weather.WidgetWeatherInformation;

import java.util.List;

import unnamed.JniContext;
import unnamed.AutoWidgetManager;
import unnamed.Logger;
import unnamed.WeatherWidgetBroadcaster;
import unnamed.WidgetPoiReverserHandler;
import unnamed.WidgetSearchHandler;

public class AndroidWidgetRequest
{
    public static final String TAG = "AndroidWidgetRequest";

    public static native void requestWidgetInfo(int infoType);

    public static native void abortRequestInfo(int infoType);

    public static native boolean isRequesting(int infoType);

    public static void onAroundSearchInfo(int infoType, int result)
    {
        Logger.d(TAG,"onAroundSearchInfo type={?},distance={?}", infoType, result);
        Context context = JniContext.getInstance().getContext();
        // Type 3 goes to the park update and type 4 to the oil update; any other type is logged
        // and otherwise ignored.
        if(infoType == 3)
        {
            WidgetSearchHandler.sendParkDistanceUpdate(context, result);
        }
        else if(infoType == 4)
        {
            WidgetSearchHandler.sendOilDistanceUpdate(context, result);

        }
    }

    public static void onCommuteInfo(int infoType, String addr, List<TrafficEarthWorm> trafficEarthWorms)
    {
        Logger.d(TAG,"onCommuteInfo type={?},routeTime={?},traffic={?}", infoType, addr, trafficEarthWorms);

    }


    public static void onWeatherInfo(int type, String weatherCondition)
    {
        Logger.d(TAG,"onWeatherInfo temperature={?},weatherCondition={?}", type, weatherCondition);

        WidgetWeatherInformation weatherInfo = new WidgetWeatherInformation();
        // The int parameter is stored as decimal text in cityName. For example, 25 becomes "25".
        weatherInfo.cityName = String.valueOf(type);
        weatherInfo.weatherDesc = weatherCondition;
        WeatherWidgetBroadcaster.broadcastWeatherInfo(JniContext.getInstance().getContext(), weatherInfo);

    }

    public static void onPoiReverseInfo(String formatedAddr)
    {
        Logger.d(TAG,"onPoiReverseInfo addr={?}", formatedAddr);
        // The address is stored in the shared static field before the update is sent.
        AutoWidgetManager.emptyText = formatedAddr;
        WidgetPoiReverserHandler.sendRoadNameUpdate(JniContext.getInstance().getContext());

    }

}
