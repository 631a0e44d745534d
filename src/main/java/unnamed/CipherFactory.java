/*
 * Builds an initialized EncryptCipher from a holder; a null holder or one with no key names raises
 * IllegalArgumentException.
 */
package unnamed;

public class CipherFactory {
    public CipherFactory() {
    }

    public static EncryptCipher create(WidgetPayloadHolder holder) {
        if(holder != null && holder.getKeyNames().size() > 0) {
            EncryptCipher cipher = new EncryptCipher();
            cipher.init(holder);
            return cipher;
        } else {
            throw new IllegalArgumentException("Encrypt key is required");
        }
    }
}
