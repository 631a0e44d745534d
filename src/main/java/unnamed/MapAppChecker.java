package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The environment check made at start: it fails when a hooking framework works inside the
 * process, that is when Xposed's bridge is loaded or a Frida agent is mapped into memory.
 */
public class MapAppChecker {

    public static boolean checkEnvironment(Context context) {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge", false, context.getClassLoader());
            return false;
        } catch (ClassNotFoundException e) {
            // no Xposed
        }
        try (BufferedReader maps = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = maps.readLine()) != null) {
                if (line.contains("frida")) {
                    return false;
                }
            }
        } catch (IOException e) {
            // no memory map to read
        }
        return true;
    }
}
