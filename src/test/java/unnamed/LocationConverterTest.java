package unnamed;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import com.autonavi.amapauto.common.Coord3DDouble;
import com.autonavi.amapauto.location.model.LocDrPos;
import com.autonavi.amapauto.location.model.LocFeedbackNode;
import com.autonavi.amapauto.location.model.LocMMFeedbackInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LocationConverterTest {

    @Test
    public void vehicleLocationBecomesDrPositionWithHemispheresAndOneBasedMonth() {
        Location location = new Location("gps");
        location.setLatitude(-33.9);
        location.setLongitude(-70.6);
        location.setSpeed(12.5f);
        location.setTime(new java.util.GregorianCalendar(2024, 0, 15, 12, 0).getTimeInMillis());

        LocDrPos drPos = LocationConverter.toLocDrPos(location);
        assertEquals(0x200, drPos.dataType);
        assertEquals('S', drPos.NS);
        assertEquals('W', drPos.EW);
        assertEquals(-33.9, drPos.stLat, 1e-9);
        assertEquals(12.5f, drPos.speed, 0f);
        assertEquals(1, drPos.dateTime.month);
        assertEquals(null, LocationConverter.convertDrPos(null));
    }

    @Test
    public void feedbackJsonListsEveryNode() throws Exception {
        LocFeedbackNode node = new LocFeedbackNode();
        node.type = 2;
        node.deltaPoint = new Coord3DDouble();
        node.deltaPoint.lon = 1.5;
        LocMMFeedbackInfo info = new LocMMFeedbackInfo();
        info.ticktime = 99;
        info.feedbackNodes = Arrays.asList(node, new LocFeedbackNode());

        JSONObject json = new JSONObject(LocationConverter.toFeedbackJson(info));
        assertEquals("99", json.getString("ticktime"));
        assertEquals(2, json.getInt("count"));
        assertEquals(1.5, json.getJSONArray("feedbackNodes").getJSONObject(0).getDouble("lon"), 0);
    }
}
