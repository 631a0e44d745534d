/*
 * Caches the latest weather information in a static field and broadcasts it to the package that
 * JniContext reports, under WEATHER_INFO_KEY.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.autonavi.amapauto.widget.weather.WidgetWeatherInformation;

public class WeatherWidgetBroadcaster {

    public static WidgetWeatherInformation weatherInfo;

    public static void broadcastWeatherInfo(Context context, WidgetWeatherInformation weatherInfo) {
        // A null context skips both caching and broadcasting, so weatherInfo keeps its previous
        // value.
        if (context != null) {
            WeatherWidgetBroadcaster.weatherInfo = weatherInfo;
            Intent intent = new Intent("com.autonavi.amapauto.AUTO_WIDGET_UPDATE_WEATHER_INFO");
            intent.putExtra("WEATHER_INFO_KEY", weatherInfo);
            intent.setPackage(JniContext.getInstance().getPackageName2());
            context.sendBroadcast(intent);
        }
    }

}
