/*
 * Plain data holder for one destination-memory entry, with getters and setters, plus a static
 * entry point that publishes a whole list of entries. The list is wrapped in a
 * ServiceInterface.ValueHolder and bound under the fixed key 60009 in the shared ChannelManager.
 * Consumers read the list through that key instead of receiving entries one at a time.
 */
package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

import unnamed.ChannelManager;
import unnamed.Logger;
import unnamed.ServiceInterface;

public class NavDestinationMemory {

    public String id;
    public String countryCode;
    public IconParameter iconParameter;
    public String locationProvider;
    public String locationType;
    public TextualDescriptionType textualDescriptionType;

    /**
     * The list is logged and then bound as the same object, with no copy or filtering; a null or
     * empty list is bound exactly as given.
     */
    public static void jniNavDestinationMemory(List<NavDestinationMemory> memoryList) {
        Logger.debug("NavDestinationMemory", "jniNavDestinationMemory:{?}", new Object[]{memoryList});
        // Any reader of this list must use the same numeric key, 60009.
        ChannelManager.getSharedInstance().bindValue(60009, new ServiceInterface.ValueHolder(memoryList));
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public IconParameter getIconParameter() {
        return this.iconParameter;
    }

    public void setIconParameter(IconParameter iconParameter) {
        this.iconParameter = iconParameter;
    }

    public String getLocationProvider() {
        return this.locationProvider;
    }

    public void setLocationProvider(String locationProvider) {
        this.locationProvider = locationProvider;
    }

    public String getLocationType() {
        return this.locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public TextualDescriptionType getTextualDescriptionType() {
        return this.textualDescriptionType;
    }

    public void setTextualDescriptionType(TextualDescriptionType textualDescriptionType) {
        this.textualDescriptionType = textualDescriptionType;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while nested objects use their own toString;
        // null fields print as null.
        return "NavDestinationMemory{id='" + this.id + "', countryCode='" + this.countryCode + "', iconParameter=" + this.iconParameter + ", locationProvider='" + this.locationProvider + "', locationType='" + this.locationType + "', textualDescriptionType=" + this.textualDescriptionType + '}';
    }
}
