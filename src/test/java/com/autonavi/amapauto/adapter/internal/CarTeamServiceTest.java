package com.autonavi.amapauto.adapter.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.autonavi.amapauto.framework.TurboConfig;
import com.autonavi.amapauto.jni.GAdaAndroid;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.FuncConfig;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarTeamServiceTest.TeamEngineShadow.class)
public class CarTeamServiceTest {

    /** The engine's side of the team display: records what it is handed. */
    @Implements(GAdaAndroid.class)
    public static class TeamEngineShadow {
        static final List<String> teams = new ArrayList<>();

        @Implementation
        protected static void nativeNotifyCarTeamChanged(String data) {
            teams.add(data);
        }
    }

    private IBinder team;

    @Before
    public void bind() {
        TeamEngineShadow.teams.clear();
        team = Robolectric.buildService(CarTeamService.class).create().get().onBind(new Intent());
    }

    @After
    public void featureOff() {
        TurboConfig.getInstance().setString(FuncConfig.KEY_IS_CAR_TEAM_ENABLED, "0");
    }

    private void send(String command) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.amapauto.carteam.ICarTeamService");
        data.writeString(command);
        team.transact(1, data, reply, 0);
        reply.readException();
        data.recycle();
        reply.recycle();
    }

    /** The team app's members reach the engine, at most twenty, and go 30 s after the last update. */
    @Test
    public void membersReachTheEngineAndAreClearedAfterThirtySeconds() throws Exception {
        TurboConfig.getInstance().setString(FuncConfig.KEY_IS_CAR_TEAM_ENABLED, "1");
        JSONArray members = new JSONArray();
        for (int i = 0; i < 25; i++) {
            members.put(new JSONObject().put("name", "car" + i).put("latitude", "39.9"));
        }
        send(members.toString());
        JSONArray shown = new JSONArray(TeamEngineShadow.teams.get(0));
        assertEquals(20, shown.length());
        assertEquals("car19", shown.getJSONObject(19).getString("name"));

        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        send("not json");
        assertEquals("[]", TeamEngineShadow.teams.get(1));
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertEquals(2, TeamEngineShadow.teams.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(TeamEngineShadow.teams.get(2));
    }

    @Test
    public void commandsAreIgnoredWhileTheFeatureIsOff() throws Exception {
        send("[{\"name\":\"car0\"}]");
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(TeamEngineShadow.teams.isEmpty());
    }
}
