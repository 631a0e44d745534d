package com.amap.location.protocol.cache;

import com.amap.location.common.model.AmapLoc;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The recent network location results, newest first, and the session the server gave, both sent
 * with the next requests.
 */
public class LocationCache {
    public static final int MAX_SIZE = 10;
    public static final LocationCache instance = new LocationCache();

    public final LinkedList<AmapLoc> locations = new LinkedList<>();
    public volatile String session;

    public static LocationCache getInstance() {
        return instance;
    }

    public synchronized void add(AmapLoc location) {
        if (location == null) {
            return;
        }
        locations.addFirst(location);
        while (locations.size() > MAX_SIZE) {
            locations.removeLast();
        }
    }

    public synchronized List<AmapLoc> getLocations(int max) {
        return new ArrayList<>(locations.subList(0, Math.max(0, Math.min(max, locations.size()))));
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
