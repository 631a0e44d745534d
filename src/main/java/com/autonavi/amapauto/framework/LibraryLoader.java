package com.autonavi.amapauto.framework;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Loads the engine's native libraries, each after the libraries it depends on. A library is
 * looked for in the library paths by rising priority ("lib" + name + ".so" in each directory; the
 * empty path means the system's own lookup). A blocked library waits until it is unblocked (its
 * debug copy is in place). run loads the registered libraries in the set order, then the rest.
 */
public class LibraryLoader {
    public static final int LOADED = 1;
    public static final int FAILED = 2;

    public final TreeMap<Integer, List<String>> paths = new TreeMap<>();
    public final Map<String, String[]> dependencies = new LinkedHashMap<>();
    public final Map<String, Integer> states = new HashMap<>();
    public final Set<String> blocked = new HashSet<>();
    public String[] order = new String[0];

    public synchronized void addLibraryPath(String dir, int priority) {
        List<String> dirs = paths.get(priority);
        if (dirs == null) {
            dirs = new ArrayList<>();
            paths.put(priority, dirs);
        }
        dirs.add(dir);
    }

    public synchronized void registerLibrary(String name, int flags, String[] deps) {
        dependencies.put(name, deps);
    }

    public synchronized void loadedLibrary(String name) {
        states.put(name, LOADED);
    }

    public synchronized void blockLibrary(String name) {
        blocked.add(name);
    }

    public synchronized void unblockLibrary(String name) {
        blocked.remove(name);
        notifyAll();
    }

    public synchronized void setOrder(String[] libraries) {
        order = libraries;
    }

    public void run() {
        for (String name : order) {
            loadLibrary(name);
        }
        for (String name : new ArrayList<>(dependencies.keySet())) {
            loadLibrary(name);
        }
    }

    /** Returns LOADED, or FAILED when the library or one it depends on cannot be loaded. */
    public synchronized int loadLibrary(String name) {
        Integer state = states.get(name);
        if (state != null) {
            return state;
        }
        while (blocked.contains(name)) {
            try {
                wait();
            } catch (InterruptedException e) {
                return FAILED;
            }
        }
        String[] deps = dependencies.get(name);
        if (deps != null) {
            for (String dep : deps) {
                if (loadLibrary(dep) == FAILED) {
                    states.put(name, FAILED);
                    return FAILED;
                }
            }
        }
        int result = FAILED;
        for (List<String> dirs : paths.values()) {
            for (String dir : dirs) {
                if (load(dir, name)) {
                    result = LOADED;
                    break;
                }
            }
            if (result == LOADED) {
                break;
            }
        }
        states.put(name, result);
        return result;
    }

    public static boolean load(String dir, String name) {
        try {
            if (dir.isEmpty()) {
                System.loadLibrary(name);
                return true;
            }
            File file = new File(dir, "lib" + name + ".so");
            if (file.exists()) {
                System.load(file.getAbsolutePath());
                return true;
            }
        } catch (UnsatisfiedLinkError e) {
            // not loadable from this path
        }
        return false;
    }
}
