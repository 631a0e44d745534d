/*
 * Returns the result of AesHexCipher.decryptHex applied to the given text.
 */
package unnamed;

public class TextTransformer {
    public TextTransformer() {
    }

    public String transform(String text) {
        return AesHexCipher.decryptHex(text);
    }
}
