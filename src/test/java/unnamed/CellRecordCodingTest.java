package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RunWith(RobolectricTestRunner.class)
public class CellRecordCodingTest {

    @Test
    public void cellListConvertsToBothOlderListsAndLeavesNrCellsOut() {
        CellList cells = new CellList();
        CellList.GsmCell gsm = new CellList.GsmCell();
        gsm.setLac(460);
        gsm.setCid(1);
        gsm.setMnc(0x1234);
        gsm.setTime(70000);
        gsm.setRadioType((byte) 20);
        gsm.setSignal(90);
        gsm.setFlag(true);
        cells.add(gsm);
        CellList.WcdmaCell wcdma = new CellList.WcdmaCell();
        wcdma.setSystemId(7);
        wcdma.setSpeed(70000);
        cells.add(wcdma);
        cells.add(new CellList.NrCell());

        ByteBuffer bytes = ByteBuffer.wrap(cells.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(cells.getByteLength(), bytes.limit());
        assertEquals(3, bytes.get());
        // The type byte carries the flag in bit 3.
        assertEquals(NetworkType.Gsm.getCode() | 8, bytes.get());
        assertEquals(460, bytes.getShort());

        CellList2 newCells = cells.toNewCells();
        CellInfoList legacyCells = cells.toLegacyCells();
        assertEquals(2, newCells.size());
        assertEquals(2, legacyCells.size());
        // Both older lists write the same records: the type byte and then the base fields.
        assertArrayEquals(newCells.toBytes(), legacyCells.toBytes());
        ByteBuffer wcdmaBytes = ByteBuffer.wrap(legacyCells.toBytes()).order(ByteOrder.LITTLE_ENDIAN);
        wcdmaBytes.position(1 + 14);
        assertEquals(NetworkType.Wcdma.getCode(), wcdmaBytes.get());
        assertEquals(7, wcdmaBytes.getShort());
        assertNull(new CellList.NrCell().toCellInfo());
    }

    @Test
    public void historyCellsWriteRegisteredFlagIdsAndAge() {
        CellHistory history = new CellHistory();
        CellHistory.GsmCell lte = new CellHistory.LteCell();
        lte.setRegistered(true);
        lte.setLac(0x2345);
        lte.setCid(123456789);
        lte.setAge(70000);
        history.add(lte);
        CellHistory.CdmaCell cdma = new CellHistory.CdmaCell();
        cdma.setSid(1);
        cdma.setNid(2);
        cdma.setBid(3);
        cdma.setAge(-5);
        history.add(cdma);

        ByteBuffer bytes = ByteBuffer.wrap(history.toBytes()).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(1 + 9 + 9, bytes.limit());
        assertEquals(2, bytes.get());
        assertEquals(NetworkType.Lte.getCode() | 8, bytes.get());
        assertEquals(0x2345, bytes.getShort());
        assertEquals(123456789, bytes.getInt());
        // Ages are clamped to 0..65535.
        assertEquals(65535, bytes.getShort() & 0xFFFF);
        assertEquals(NetworkType.Cdma.getCode(), bytes.get());
        assertEquals(1, bytes.getShort());
        assertEquals(2, bytes.getShort());
        assertEquals(3, bytes.getShort());
        assertEquals(0, bytes.getShort());
    }

    @Test
    public void contextPrimaryFixSurvivesEncodeAndDecode() {
        GeoContext decoded = primaryFixRoundTrip(0.35);
        LocationResult primary = decoded.getPrimary();
        assertEquals(116.39712, primary.getLongitude(), 1e-5);
        assertEquals(39.90923, primary.getLatitude(), 1e-5);
        assertEquals(80, primary.getQuality());
        assertEquals(LocationType.WIFI, primary.getLocType());
        assertEquals(40000, primary.getStatus());
        assertEquals(0, decoded.getNeighbors().archived.size() + decoded.getNeighbors().pending.size());
    }

    @Test
    public void contextAccuracyAbove127HundredthsDecodesPositive() {
        assertEquals(1.5, primaryFixRoundTrip(1.5).getPrimary().getAccuracy(), 1e-9);
    }

    static GeoContext primaryFixRoundTrip(double accuracy) {
        GeoContext context = new GeoContext();
        context.setNeighbors(null);
        context.extras = null;
        context.setPrimary(new LocationResult(116.39712, 39.90923, 80, LocationType.WIFI, accuracy, 40000));

        GeoContext decoded = new GeoContext();
        decoded.decode(context.getBytes());
        return decoded;
    }
}
