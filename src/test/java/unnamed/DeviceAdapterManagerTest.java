package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.autonavi.amapauto.framework.TurboConfig;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceAdapterManagerTest.LampShadow.class)
public class DeviceAdapterManagerTest {

    /** The engine's head-lamp input: records what it is told. */
    @Implements(AndroidProtocolExe.class)
    public static class LampShadow {
        static final List<String> lamps = new ArrayList<>();

        @Implementation
        protected static void nativeSetHeadLampStatus(int requestId, int status) {
            lamps.add(requestId + " " + status);
        }
    }

    private static final File REPOSITORY = new File(AdapterInfoLoader.adapterDir + "DeviceAdapterRepository.dat");
    private final ChannelManager channel = ChannelManager.getSharedInstance();
    private ServiceInterface startDelegate;
    private String startChannelId;
    private String startMainChannel;
    private boolean startStarted;

    /** The channel is process-wide: each test starts it afresh and puts it back. */
    @Before
    public void setUp() {
        LampShadow.lamps.clear();
        startDelegate = channel.getDelegate();
        startChannelId = channel.channelId;
        startStarted = channel.started;
        startMainChannel = TurboConfig.getInstance().getMainChannelId();
        channel.channelId = null;
        channel.started = false;
        TurboConfig.getInstance().setSubChannel("");
        forgetTheAdapter();
    }

    @After
    public void tearDown() {
        DeviceAdapterManager.getInstance().release();
        forgetTheAdapter();
        TurboConfig.getInstance().setString("channelId", startMainChannel);
        TurboConfig.getInstance().setSubChannel("");
        channel.channelId = startChannelId;
        channel.started = startStarted;
        channel.setDelegate(startDelegate);
    }

    private static void forgetTheAdapter() {
        DeviceAdapterManager manager = DeviceAdapterManager.getInstance();
        manager.mBroadcastReceiver = null;
        manager.mAdapterData = null;
        manager.mIsEmpty = true;
        manager.mAdapterInfoLoader.adapterInfo = null;
        manager.mAdapterInfoLoader.deviceFeature = null;
        MatchEngine.getInstance().adapterItems.clear();
        AdapterHistoryRecorder.getInstance().properties.clear();
        new File(AdapterHistoryRecorder.HISTORY_PATH).delete();
        REPOSITORY.delete();
    }

    /**
     * A plain repository (the engine's stand-in cipher leaves it so): a version line, then records
     * of id, match type, business type, features (8: device), config and function groups 0 to 7.
     */
    private static void writeRepository(String... lines) throws Exception {
        REPOSITORY.getParentFile().mkdirs();
        try (GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(REPOSITORY))) {
            out.write(String.join("\n", lines).getBytes("UTF-8"));
        }
    }

    private void startChannel(String channelId) {
        TurboConfig.getInstance().setString("channelId", channelId);
        channel.initChannel(RuntimeEnvironment.getApplication());
    }

    /**
     * The configured channel resolves through the interaction this head unit gets; its start loads
     * the adapter record of this device, whose config answers the channel and whose head-lamp
     * function hears the unit's broadcasts.
     */
    @Test
    public void channelStartLoadsThisDevicesAdapter() throws Exception {
        ShadowBuild.setDevice("T1E");
        writeRepository("7#", "x70#0#0#8^X70-M#1|2########0", "t1e#0#0#8^T1E#3|4########0");
        startChannel("C04010241010");
        assertEquals("C04010241016", channel.getChannelId());
        assertEquals(3, channel.getIntValue(30001));

        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("FLY.ANDROID.NAVI.MSG.SENDER").putExtra("FLY_DAYNIGHT_MODE", "MODE_NIGHT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0 0]", LampShadow.lamps.toString());
    }

    /** The adapter's launcher function opens the unit's own launcher once. */
    @Test
    public void launcherFunctionStartsTheLauncherOnce() throws Exception {
        ShadowBuild.setDevice("T1E");
        writeRepository("7#", "t1e#0#0#8^T1E#3|4#0#######0");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = "com.glsx.ddbox";
        shadowOf(app.getPackageManager()).installPackage(launcher);
        startChannel("C04010241010");

        assertTrue(channel.hasValue(10013));
        assertEquals("com.glsx.ddbox", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The next start takes the stored adapter at once, without a repository to read. */
    @Test
    public void storedAdapterIsTakenOnTheNextStart() throws Exception {
        ShadowBuild.setDevice("T1E");
        writeRepository("7#", "t1e#0#0#8^T1E#3|4########0");
        DeviceAdapterManager.getInstance().loadAdapter(RuntimeEnvironment.getApplication(), true);
        REPOSITORY.delete();
        AdapterHistoryRecorder.getInstance().properties.clear();

        DeviceAdapterManager next = new DeviceAdapterManager();
        next.loadAdapter(RuntimeEnvironment.getApplication(), true);
        assertEquals("t1e", next.mAdapterData.id);
        assertEquals("4", next.getAdapterInfo().getValue(1, ""));
        assertTrue(next.getFunction(7, 0) instanceof VehicleModuleFuncGroup.CountingModuleListener);
        next.release();
    }

    /** A record that borrows the groups of one further down starts with no functions, and without a crash. */
    @Test
    public void recordReferringToALaterOneStartsWithoutFunctions() throws Exception {
        ShadowBuild.setDevice("T1E");
        writeRepository("7#", "t1e#1#0#8^T1E#x70", "x70#0#0#8^X70-M#1|2########0");
        DeviceAdapterManager.getInstance().loadAdapter(RuntimeEnvironment.getApplication(), true);
        assertEquals("t1e", DeviceAdapterManager.getInstance().mAdapterData.id);
        assertEquals(null, DeviceAdapterManager.getInstance().getFunction(7, 0));
    }

    /** A newer repository without this device's record ends its adaptation from the next start on. */
    @Test
    public void recordDroppedByANewerRepositoryIsNotKept() throws Exception {
        ShadowBuild.setDevice("T1E");
        writeRepository("7#", "t1e#0#0#8^T1E#3|4########0");
        DeviceAdapterManager.getInstance().loadAdapter(RuntimeEnvironment.getApplication(), true);
        writeRepository("8#", "x70#0#0#8^X70-M#1|2########0");
        forgetTheStart();
        new DeviceAdapterManager().loadAdapter(RuntimeEnvironment.getApplication(), true);
        forgetTheStart();

        DeviceAdapterManager next = new DeviceAdapterManager();
        next.loadAdapter(RuntimeEnvironment.getApplication(), true);
        assertEquals(null, next.mAdapterData);
        next.release();
    }

    /** What a new start of the process has not read yet. */
    private static void forgetTheStart() {
        MatchEngine.getInstance().adapterItems.clear();
        AdapterHistoryRecorder.getInstance().properties.clear();
    }

    /** A fingerprint pattern with text after its braces picks the record whose literals all fit. */
    @Test
    public void fingerprintPatternMatchesEachLiteralInTurn() throws Exception {
        ShadowBuild.setFingerprint("orbitcar/oc7/oc7:15/OC1A.240101/20240101:user/release-keys");
        writeRepository("7#", "oc9#0#0#0^orbitcar/oc9/oc9:{?}#1|2########0",
                "oc7#0#0#0^orbitcar/oc7/oc7:{?}/{?}/{?}:user/release-keys#3|4########0");
        DeviceAdapterManager.getInstance().loadAdapter(RuntimeEnvironment.getApplication(), true);
        assertEquals("oc7", DeviceAdapterManager.getInstance().mAdapterData.id);
    }

    /** A repository with no record for this device leaves the channel on its own answers. */
    @Test
    public void otherDevicesRecordsAreNotApplied() throws Exception {
        ShadowBuild.setDevice("S51");
        writeRepository("7#", "x70#0#0#8^X70-M#1|2########0");
        startChannel("C04010241010");
        assertEquals("C04010241041", channel.getChannelId());
        assertFalse(DeviceAdapterManager.getInstance().needsAdaptation());
        assertEquals(-1, channel.getIntValue(10012));
    }

    /** A pre-assembled unit's channel takes its vendor adapter, which does not read the repository. */
    @Test
    public void preassembledUnitKeepsItsVendorAdapter() throws Exception {
        ShadowBuild.setDevice("T1E");
        writeRepository("7#", "t1e#0#0#8^T1E#3|4########0");
        startChannel("C04010001111");
        assertTrue(channel.getDelegate() instanceof AdapterC04010001111);
        assertFalse(DeviceAdapterManager.getInstance().isAdapterLoaded());
    }

    /** The unit's product property picks its interaction before the device name is looked at. */
    @Test
    public void productPropertyOutranksTheDeviceName() {
        ShadowBuild.setDevice("T1E");
        ShadowSystemProperties.override("ro.build.citos.product", "T1A_AVM");
        startChannel("C04010241010");
        assertEquals("C04010241020", channel.getChannelId());
    }
}
