package unnamed;

/**
 * A place that a voice command names, as JsonUtil reads it from the voice engine's JSON.
 */
public class SearchPoiBean {
    public String name;
    public String country;
    public String province;
    public String city;
    public String area;
    public int distance;
    public int matchLevel;
    public String street;
    public String streets;
    public String poi;
    public String address;
    public String longitude;
    public String latitude;
    public String nearName;
    public String nearby;
    public String spCode;
    public String category;
    public String phone;
    public String telephone;
    public String number;
}
