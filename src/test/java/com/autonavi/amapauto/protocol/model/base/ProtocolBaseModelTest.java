package com.autonavi.amapauto.protocol.model.base;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.autonavi.amapauto.protocol.model.client.MapOperaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolBaseModelTest {

    @Test
    public void headerAndVersionBlockCrossAParcel() {
        MapOperaModel model = new MapOperaModel(1, 1, 0);
        model.tempValue = 5;
        model.setVar1("12");

        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MapOperaModel read = MapOperaModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(30000, read.getProtocolID());
        assertEquals(5, read.getTempValue());
        assertEquals("12", read.getVar1());
    }
}
