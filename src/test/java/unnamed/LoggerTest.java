package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @After
    public void reset() {
        Logger.logcatEnabled = false;
        Logger.writeLogEnabled = false;
        if (Logger.writer != null) {
            Logger.writer.shutdownNow();
            Logger.writer = null;
        }
        Logger.logDir = null;
        Logger.appContext = null;
    }

    @Test
    public void fillsPlaceholdersInOrder() {
        assertEquals("a1b", Logger.format("a{?}b{?}", 1));
        assertEquals("12", Logger.format("{?}{?}", 1, 2, 3));
        assertEquals("x={?}", Logger.format("x={?}", (Object[]) null));
    }

    @Test
    public void logcatSwitchGatesAllButErrors() {
        Logger.setLogcatEnabled(false);
        Logger.debug("LoggerTest", "hidden {?}", 1);
        Logger.error("LoggerTest", "failed", new IllegalStateException("x"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LoggerTest");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);

        Logger.setLogcatEnabled(true);
        Logger.debug("LoggerTest", "shown {?}", 2);
        logs = ShadowLog.getLogsForTag("LoggerTest");
        assertEquals("shown 2", logs.get(1).msg);
    }

    @Test
    public void fileLogFollowsStoredSwitch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("SharedPreferences", 0).edit().putBoolean("isWriteLog", true).commit();
        Logger.openFileLog(app);
        Logger.log("LoggerTest", "hello {?}", "file");
        Logger.writer.submit(() -> { }).get();
        String text = new String(Files.readAllBytes(new File(app.getFilesDir(), "autolog/autolog.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("I/LoggerTest[") && text.contains("hello file"));
    }
}
