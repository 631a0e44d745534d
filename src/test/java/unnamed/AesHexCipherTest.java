package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesHexCipherTest {

    @Test
    public void vehicleTextIsEncryptedToHexAndBack() {
        String text = "VIN:LSGJA52U7AH000001 车型";
        TextCodec codec = new TextCodec();
        String hex = codec.encodeText(text);
        assertTrue(hex.matches("([0-9A-F]{2})+"));
        assertNotEquals(text, hex);
        assertEquals(text, codec.decodeText(hex));
    }

    @Test
    public void hexCodecCoversEveryByte() {
        byte[] all = new byte[256];
        for (int i = 0; i < all.length; i++) {
            all[i] = (byte) i;
        }
        String hex = AesHexCipher.bytesToHex(all);
        assertEquals("00017F80FF", hex.substring(0, 4) + hex.substring(254, 258) + hex.substring(510));
        assertArrayEquals(all, AesHexCipher.hexToBytes(hex));
    }
}
