package com.autonavi.amapauto.adapter.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.autonavi.auto.autostart.IntelligentSpeedLimitService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.ICarService;
import unnamed.ISetter;

@RunWith(RobolectricTestRunner.class)
public class AmapAutoServiceTest {

    /** The car's system binds, turns the speed-limit engine on and hears the cameras it reports. */
    @Test
    public void carTurnsOnSpeedLimitAndHearsItsCameras() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        ServiceController<AmapAutoService> controller = Robolectric.buildService(AmapAutoService.class).create();
        ICarService car = (ICarService) controller.get().onBind(new Intent());
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();
        car.setEventCallback((ISetter) Proxy.newProxyInstance(ISetter.class.getClassLoader(), new Class<?>[]{ISetter.class},
                (proxy, method, args) -> {
                    if ("setStringValue".equals(method.getName())) {
                        events.add(args[0] + " " + args[1]);
                    }
                    return null;
                }));

        car.getEventStub().setBooleanValue(0x3000000c, false);
        assertNull(shadowOf(app).getNextStartedService());
        car.getEventStub().setBooleanValue(0x3000000c, true);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(IntelligentSpeedLimitService.class.getName(), started.getComponent().getClassName());

        ServiceController<IntelligentSpeedLimitService> speedLimit = Robolectric.buildService(IntelligentSpeedLimitService.class, started).create();
        speedLimit.get().reportElecEyeInfo(116.39, 39.9, 300, 60);
        String[] event = events.poll(5, TimeUnit.SECONDS).split(" ", 2);
        assertEquals(String.valueOf(0x40000002), event[0]);
        assertEquals(60, new JSONObject(event[1]).getInt("speed"));

        // Once the service is gone, the speed-limit engine has no one to tell.
        speedLimit.destroy();
        controller.unbind().destroy();
        assertNull(AmapAutoService.getRunningInstance());
    }
}
