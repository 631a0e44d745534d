package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TtsLogCutterTest {

    /** Two short logs, no saved position: the files run out before 100 lines, and all are output. */
    @Test
    public void linesGatheredWhenTheFilesRunOutAreOutputAndSaved() throws Exception {
        JniContext.getInstance().initApplication(RuntimeEnvironment.getApplication());
        Logger.logcatEnabled = true;
        TtsLogCutter cutter = new TtsLogCutter();
        File dir = new File(cutter.getTtsDir());
        dir.mkdirs();
        File older = new File(dir, "tts_1.log");
        new FileWriter(older).append("25/01/02-09:59:58 old a\n25/01/02-09:59:59 old b\n").close();
        older.setLastModified(1000000L);
        File newest = new File(dir, "tts_2.log");
        new FileWriter(newest).append("25/01/02-10:00:03 start\n25/01/02-10:00:04 play\n25/01/02-10:00:05 done\n").close();
        newest.setLastModified(2000000L);

        try {
            assertTrue(cutter.cutTtsDirLogs("25/01/02-10:00:05"));
        } finally {
            Logger.logcatEnabled = false;
        }
        assertEquals("tts_2.log", cutter.getTtsFileName());
        assertEquals(2, cutter.getTtsNumber());
        assertTrue(ShadowLog.getLogsForTag("AutoIssttsManager").stream()
                .anyMatch(item -> item.msg.equals("[isstts]25/01/02-09:59:58 old a")));
    }
}
