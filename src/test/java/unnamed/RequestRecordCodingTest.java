package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RunWith(RobolectricTestRunner.class)
public class RequestRecordCodingTest {

    @Test
    public void neighbourCellsAreCountedCellsOfNineBytesAndDowngradeWithoutAge() {
        Anchor cells = new Anchor();
        Anchor.NeighborCell cell = new Anchor.NeighborCell();
        cell.setLac(0x1234);
        cell.setCid(70000);
        cell.setSignal((byte) -80);
        cell.setAge(90000);
        cells.add(cell);
        cells.add(new Anchor.NeighborCell());

        ByteBuffer bytes = ByteBuffer.wrap(cells.toBytes()).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(1 + 2 * 9, bytes.limit());
        assertEquals(2, bytes.get());
        assertEquals(0x1234, bytes.getShort());
        assertEquals(70000, bytes.getInt());
        assertEquals(-80, bytes.get());
        // The age is clamped to 65535 before it is narrowed.
        assertEquals(65535, bytes.getShort() & 0xFFFF);

        RecordList3 old = cells.toRecordList();
        assertEquals(1 + 2 * 7, old.getByteLength());
        assertEquals(70000, old.get(0).getValue());
        assertEquals(-80, old.get(0).getFlag());
    }

    @Test
    public void base64EncoderAndDecoderUndoEachOther() {
        byte[] data = {0, -1, 127, -128, 42};
        String text = ByteArrayEncoder.getInstance().encode(data);
        assertEquals("AP9/gCo=", text);
        assertArrayEquals(data, ByteArrayEncoder.getDecoder().decode(text));
        assertArrayEquals(data, ByteArrayEncoder.getDecoder().convert(ByteArrayEncoder.getEncoder().convert(data)));
    }

    @Test
    public void subRecordIsItsBareBytesAndStringCodecPrefixesALength() {
        SubRecord mac = new SubRecord("aa:bb");
        ByteBuffer buffer = ByteBuffer.allocate(mac.getLength() + StringCodec.encodedLength("定位", SubRecord.CHARSET));
        mac.writeTo(buffer);
        StringCodec.writeString("定位", buffer, SubRecord.CHARSET);
        assertEquals(buffer.limit(), buffer.position());
        // Two GBK characters are four bytes after the length byte.
        assertEquals(4, buffer.get(5));
    }
}
