package com.amap.location.icecream;

import android.location.Location;

/**
 * Gives the base library of the installed plugins. Until a plugin registers its own, the built-in
 * one keeps the last location and param it was given.
 */
public class IcecreamBaseLibFactory {
    public static volatile IcecreamBaseLib baseLib = new DefaultBaseLib();

    public static IcecreamBaseLib getIcecreamBaseLib() {
        return baseLib;
    }

    public static void setIcecreamBaseLib(IcecreamBaseLib lib) {
        if (lib != null) {
            baseLib = lib;
        }
    }

    public interface IcecreamBaseLib {

        AmapLocation getAmapLocationInstance();

        AmapParam getAmapParamInstance();
    }

    public interface AmapLocation {

        void onLocationChanged(Location location);
    }

    public interface AmapParam {

        void onParamChanged(String param);
    }

    public static class DefaultBaseLib implements IcecreamBaseLib, AmapLocation, AmapParam {
        public volatile Location lastLocation;
        public volatile String lastParam;

        @Override
        public AmapLocation getAmapLocationInstance() {
            return this;
        }

        @Override
        public AmapParam getAmapParamInstance() {
            return this;
        }

        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
        }

        @Override
        public void onParamChanged(String param) {
            lastParam = param;
        }
    }
}
