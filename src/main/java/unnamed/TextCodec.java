package unnamed;

public class TextCodec {
    /**
     * Encodes the byte array to text and passes it to encryptToHex
     */
    public String encodeBytes(byte[] data) {
        // Flag value 2 is passed to ByteEncoder before the text is encrypted to hex.
        return AesHexCipher.encryptToHex(ByteEncoder.encodeToString(data, 2));
    }

    /**
     * Passes plain text to encryptToHex
     */
    public String encodeText(String text) {
        return AesHexCipher.encryptToHex(text);
    }

    /**
     * Passes a hex string to decryptHex
     */
    public String decodeText(String hexText) {
        return AesHexCipher.decryptHex(hexText);
    }
}
