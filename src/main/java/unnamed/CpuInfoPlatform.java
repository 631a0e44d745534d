/*
 * Supplies platform values through two command hooks of AfterAssembleDelegateImpl. In
 * getStringValue, command 40003 returns a serial read from /proc/cpuinfo. In hasValue, command
 * 10001 opens an activity in another package. All other commands, and cleanup, fall through to the
 * superclass.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class CpuInfoPlatform extends AfterAssembleDelegateImpl {

    public CpuInfoPlatform() {
    }

    @Override
    public String getStringValue(int cmdID) {
        switch (cmdID) {
            case 40003:
                return buildCpuSerial();
        }
        return super.getStringValue(cmdID);
    }

    /**
     * Scans /proc/cpuinfo line by line and returns the text after the first colon of the first
     * line that contains "Serial". The text is not trimmed, so "Serial : ab12" yields " ab12".
     * Returns null when the file is missing, no line matches, or reading fails.
     */
    public final String buildCpuSerial() {
        FileReader fr = null;
        BufferedReader br = null;
        try {
            File file = new File("/proc/cpuinfo");
            if (file.exists()) {
                fr = new FileReader(file);
                br = new BufferedReader(fr);
                String line;
                while ((line = br.readLine()) != null) {
                    if (line.contains("Serial")) {
                        String[] kv = line.split(":");
                        // A matching line with no colon splits into one element, so kv[1] throws
                        // IndexOutOfBoundsException, and the catch below turns that into a null
                        // result.
                        if (kv != null && kv.length > 0) {
                            return kv[1];
                        }
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } finally {
            // Closing the BufferedReader also closes the FileReader it wraps.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public boolean hasValue(int intCommand) {
        switch (intCommand) {
            case 10001:
                try {
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName("com.hazens.hazenswifi", "com.hazens.hazenswifi.WifiActivity");
                    intent.setComponent(componentName);
                    // NEW_TASK lets the launch work from a context that is not an Activity, and
                    // EXCLUDE_FROM_RECENTS keeps the opened screen out of the recents list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    appContext.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
        }
        return super.hasValue(intCommand);
    }

    @Override
    public boolean cleanup() {
        return super.cleanup();
    }
}
