/*
 * Carries a city name, a temperature and a weather description between processes as a Parcelable.
 * writeToParcel writes them as string, int, string, and CREATOR reads them back in that same order
 * through the three-argument constructor.
 */
package com.autonavi.amapauto.widget.weather;

import android.os.Parcel;
import android.os.Parcelable;

public class WidgetWeatherInformation implements Parcelable {
    public static final Creator<WidgetWeatherInformation> CREATOR = new Creator<WidgetWeatherInformation>() {
        public WidgetWeatherInformation createFromParcel(Parcel in) {
            // The reads must follow the exact order used in writeToParcel. Swapping them would put
            // the temperature into the wrong slot or misread the rest of the parcel.
            return new WidgetWeatherInformation(in.readString(), in.readInt(), in.readString());
        }

        public WidgetWeatherInformation[] newArray(int size) {
            return new WidgetWeatherInformation[size];
        }
    };
    public String cityName;
    public String weatherDesc;
    public int temperature;

    public WidgetWeatherInformation() {

    }

    /**
     * The parameter order is city, temperature, description, which matches the parcel order rather
     * than the field declaration order.
     */
    public WidgetWeatherInformation(String cityName, int temperature, String weatherDesc) {
        this.cityName = cityName;
        this.temperature = temperature;
        this.weatherDesc = weatherDesc;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityName);
        dest.writeInt(this.temperature);
        dest.writeString(this.weatherDesc);
    }
}
