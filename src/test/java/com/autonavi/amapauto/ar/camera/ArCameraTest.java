package com.autonavi.amapauto.ar.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.ParcelFileDescriptor;
import android.view.Surface;

import com.autonavi.amapauto.ar.camera.model.ImageInfo;
import com.autonavi.amapauto.gdarcameraservice.model.ArCameraOpenResultParam;
import com.autonavi.amapauto.gdarcameraservice.model.GDArCameraParam;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import unnamed.Camera1Controller;
import unnamed.Camera2Controller;
import unnamed.ChannelManager;
import unnamed.FuncConfig;
import unnamed.GdCameraService;
import unnamed.GdCameraStateCallback;

@RunWith(RobolectricTestRunner.class)
public class ArCameraTest {

    /** The engine's camera manager with the camera that the channel picks for the configured type. */
    private static CameraManager cameraOfType(String type, int width, int height) {
        FuncConfig.getInstance().setString(FuncConfig.KEY_GET_AR_CAMERA_TYPE, type);
        CameraManager manager = CameraManager.getInstance();
        // The manager picks its camera once per process; each test has its own.
        manager.cameraImpl = ChannelManager.getSharedInstance().getConfig();
        ArCameraParam param = new ArCameraParam();
        param.width = width;
        param.height = height;
        param.format = ImageFormat.NV21;
        assertTrue(manager.init(param));
        return manager;
    }

    @After
    public void tearDown() {
        CameraManager.getInstance().closeCamera();
        FuncConfig.getInstance().setString(FuncConfig.KEY_GET_AR_CAMERA_TYPE, null);
    }

    private static void addCamera1(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    /** Camera type 0: the back camera's preview frames reach the engine's frame requests. */
    @Test
    public void camera1PreviewFramesReachTheEngine() {
        addCamera1(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        CameraManager manager = cameraOfType("0", 640, 480);
        assertTrue(manager.openCamera(CameraManager.CAMERA_FACING_BACK));
        assertTrue(manager.isCameraOpened());

        byte[] frame = new byte[640 * 480 * 3 / 2];
        frame[7] = 42;
        shadowOf(((Camera1Controller) manager.cameraImpl).curCamera).invokePreviewCallback(frame);
        ImageInfo image = manager.requestCameraData();
        assertEquals(640, image.width);
        assertArrayEquals(frame, image.data.get(0).data);

        manager.closeCamera();
        assertFalse(manager.isCameraOpened());
    }

    /** The camera that faces the wanted way is opened by its own id, whatever its facing value. */
    @Test
    public void camera1OpensTheFacingCameraById() {
        addCamera1(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        CameraManager manager = cameraOfType("0", 640, 480);
        assertFalse(manager.openCamera(CameraManager.CAMERA_FACING_BACK));
        assertTrue(manager.openCamera(CameraManager.CAMERA_FACING_FRONT));
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    /** Camera type 1: the camera2 device is opened on the camera thread and closed on request. */
    @Test
    public void camera2OpensAndClosesTheDevice() {
        Context context = RuntimeEnvironment.getApplication();
        android.hardware.camera2.CameraManager system = context.getSystemService(android.hardware.camera2.CameraManager.class);
        ShadowCameraManager shadow = shadowOf(system);
        shadow.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraManager manager = cameraOfType("1", 640, 480);
        Camera2Controller camera = (Camera2Controller) manager.cameraImpl;

        assertTrue(manager.openCamera(CameraManager.CAMERA_FACING_BACK));
        shadowOf(camera.cameraThread.getLooper()).idle();
        assertTrue(manager.isCameraOpened());
        assertEquals("0", camera.baseInfo.cameraId);

        manager.closeCamera();
        assertFalse(manager.isCameraOpened());
        assertNull(camera.cameraDevice);
    }

    /** Camera type 2: another app's camera service is bound and shares its frames through a file. */
    @Test
    public void cameraServiceOfAnotherAppSharesFrames() throws Exception {
        FuncConfig.getInstance().setString(FuncConfig.KEY_GD_AR_CAMERA_SERVICE_APP_PACKAGE, "com.example.arcamera");
        FuncConfig.getInstance().setString(FuncConfig.KEY_GD_AR_CAMERA_SERVICE_ACTION_NAME, "com.example.arcamera.SERVICE");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "frame");
        byte[] frame = new byte[4 * 2 * 3 / 2];
        Arrays.fill(frame, (byte) 9);
        Files.write(file.toPath(), frame);
        CameraService service = new CameraService(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        Intent intent = new Intent("com.example.arcamera.SERVICE").setPackage("com.example.arcamera");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.example.arcamera", "CameraService"), service);
        try {
            CameraManager manager = cameraOfType("2", 4, 2);
            assertTrue(manager.openCamera(0));
            shadowOf(android.os.Looper.getMainLooper()).idle();

            assertEquals(4, service.requested.width);
            ImageInfo image = manager.requestCameraData();
            assertArrayEquals(frame, image.data.get(0).data);
        } finally {
            FuncConfig.getInstance().setString(FuncConfig.KEY_GD_AR_CAMERA_SERVICE_APP_PACKAGE, null);
            FuncConfig.getInstance().setString(FuncConfig.KEY_GD_AR_CAMERA_SERVICE_ACTION_NAME, null);
        }
    }

    /** The other app's camera service: it opens its camera at the asked size at once. */
    private static class CameraService extends GdCameraService.GdCameraServiceStub {
        final ParcelFileDescriptor frames;
        GdCameraStateCallback callback;
        GDArCameraParam requested;

        CameraService(ParcelFileDescriptor frames) {
            this.frames = frames;
            attachInterface(this, "com.autonavi.amapauto.gdarcameraservice.IGDCameraService");
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean addCallback(String cameraName, GdCameraStateCallback callback) {
            this.callback = callback;
            return true;
        }

        @Override
        public boolean startCamera(String cameraName, GDArCameraParam param, Surface surface) {
            requested = param;
            ArCameraOpenResultParam result = new ArCameraOpenResultParam();
            result.width = param.width;
            result.height = param.height;
            result.format = param.format;
            try {
                callback.onCameraOpened(frames, result, cameraName);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return true;
        }

        @Override
        public boolean removeCallback(String cameraName, GdCameraStateCallback callback) {
            return true;
        }

        @Override
        public boolean isAvailable(String cameraName) {
            return true;
        }

        @Override
        public boolean isConnected(String cameraName) {
            return true;
        }

        @Override
        public boolean isEnabled(String cameraName) {
            return true;
        }

        @Override
        public boolean isRunning(String cameraName) {
            return true;
        }

        @Override
        public boolean isSupported(String cameraName) {
            return true;
        }
    }
}
