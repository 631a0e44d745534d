package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelfUpdateStoreTest {

    @Test
    public void savedUpdateListIsReadBackByANewCache() {
        Context context = RuntimeEnvironment.getApplication();
        VersionInfo info = new VersionInfo();
        info.versionName = "10.1.0";
        info.versionCode = "101";
        info.url = "http://localhost/update.zip";
        info.valid = true;
        info.deadDays = 7;
        info.deadTime = 86400000L;
        UpdateInfoCache cache = new UpdateInfoCache(context);
        assertFalse("an empty list is not written", cache.saveToFile());
        cache.setUpdateList(new ArrayList<>(Collections.singletonList(info)));
        assertTrue(cache.saveToFile());

        VersionInfo read = new UpdateInfoCache(context).getUpdateList().get(0);
        assertEquals("10.1.0", read.versionName);
        assertEquals("101", read.versionCode);
        assertEquals("http://localhost/update.zip", read.url);
        assertTrue(read.valid);
        assertEquals(7, read.deadDays);
        assertEquals(86400000L, read.deadTime);
    }

    @Test
    public void theLastVersionOfTheCurrentCodeBecomesTheRunDirectory() throws Exception {
        File base = Files.createTempDirectory("selfupdate").toFile();
        File kept = new File(base, "AutoUpdate/9.0/lib.so");
        kept.getParentFile().mkdirs();
        new FileWriter(kept).append("new").close();
        File oldRun = new File(base, "AutoUpdate/run/old.so");
        oldRun.getParentFile().mkdirs();
        new FileWriter(oldRun).append("old").close();
        VersionInfo last = new VersionInfo();
        last.versionName = "9.0";
        last.versionCode = "90";
        last.valid = true;
        VersionInfo other = new VersionInfo();
        other.versionName = "8.0";
        other.versionCode = "80";
        other.valid = true;

        new VersionDirManager(base.getPath(), "90").setVersions(new ArrayList<>(Arrays.asList(last, other)));

        assertTrue(new File(base, "AutoUpdate/run/lib.so").exists());
        assertTrue("the old run directory is backed up", new File(base, "AutoUpdate/bak_0/old.so").exists());
        assertFalse(new File(base, "AutoUpdate/9.0").exists());
    }
}
