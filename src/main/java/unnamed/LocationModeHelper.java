/*
 * Decides the location mode from small text files in a fixed folder under PathUtil.getRootPath().
 * readLocationModeFile parses the mode file's first line as an integer, and 0 stands for a missing
 * file, an empty file or text that is not a number. getLocationMode, isMockLocationMode and
 * isCustomLocationMode each read the file again on every call and then classify that number.
 * readRelatedInfo returns the first line of a second file, but only when the mode file exists.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class LocationModeHelper {
    private static final String TAG = "AutoCpp";
    private static final String LOCATION_FOLDER = "amapautoadapter";
    private static final String LOCATION_MODE_FILE = "locationMode.txt";
    private static final String RELATED_INFO_FILE = "relatedInfo.txt";
    /**
     * Computed once when the class first loads, so JniContext must already return a usable context
     * at that time or the class fails to initialize.
     */
    private static final String CPP_DIRECTORY = JniContext.getInstance().getContext().getApplicationInfo().dataDir + "/cpplibs";

    public static int readLocationModeFile() {
        int num = 0;
        File file = new File(PathUtil.getRootPath(), LOCATION_FOLDER + "/" + LOCATION_MODE_FILE);
        if (file.exists()) {
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            try {
                inputStreamReader = new InputStreamReader(new FileInputStream(file.getAbsoluteFile()));
                bufferedReader = new BufferedReader(inputStreamReader);
                // Only the first line is read; anything after it is ignored.
                String line = bufferedReader.readLine();
                if (!TextUtils.isEmpty(line)) {
                    // Integer.parseInt does not trim, so a line "3" gives 3, while " 3" throws, is
                    // caught below, and leaves num at 0.
                    num = Integer.parseInt(line);
                }
                inputStreamReader.close();
                bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (inputStreamReader != null) {
                        inputStreamReader.close();
                    }
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return num;
    }

    // 1、2 映射为 2；3、4、5 映射为 1；其它值原样返回
    public static int getLocationMode() {
        // Example: with no file the value is 0, which matches neither branch and comes back as 0.
        // A value of 4 becomes 1.
        int modeNum = readLocationModeFile();
        if ((modeNum == 1) | (modeNum == 2)) {
            modeNum = 2;
        } else if ((modeNum == 3) | (modeNum == 4) | (modeNum == 5)) {
            modeNum = 1;
        }
        return modeNum;
    }

    /**
     * Checks the raw file value, not the value mapped by getLocationMode. For example, 5 counts as
     * mock here although getLocationMode turns it into 1.
     */
    public static boolean isMockLocationMode() {
        int modeNum = readLocationModeFile();
        return (modeNum == 2) || (modeNum == 5);
    }

    public static boolean hasLocationModeFile() {
        File file = new File(PathUtil.getRootPath(), LOCATION_FOLDER + "/" + LOCATION_MODE_FILE);
        return (file.exists());
    }

    /**
     * Raw value 5 is both custom and mock, so both checks return true for it.
     */
    public static boolean isCustomLocationMode() {
        int modeNum = readLocationModeFile();
        return (modeNum == 4) || (modeNum == 5);
    }

    public static String readRelatedInfo() {
        String info = "";
        File file = new File(PathUtil.getRootPath(), LOCATION_FOLDER + "/" + LOCATION_MODE_FILE);
        // The related-info file is read only when the mode file exists; otherwise an empty string
        // comes back.
        if (!file.exists()) {
            Logger.log(TAG, "getRelatedInfo,locationModeFile not exists!");
            return info;
        }

        file = new File(PathUtil.getRootPath(), LOCATION_FOLDER + "/" + RELATED_INFO_FILE);
        if (file.exists()) {
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            try {
                inputStreamReader = new InputStreamReader(new FileInputStream(file.getAbsoluteFile()));
                bufferedReader = new BufferedReader(inputStreamReader);
                // readLine returns null for an empty file, so the result can be null rather than
                // the initial empty string.
                info = bufferedReader.readLine();

                inputStreamReader.close();
                bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (inputStreamReader != null) {
                        inputStreamReader.close();
                    }
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.log(TAG, "getRelatedInfo ={?}", info);
        return info;
    }
}
