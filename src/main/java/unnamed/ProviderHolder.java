/*
 * Process-wide holder of one AidlServiceApi reference: getInstance creates the holder on its first
 * call, and setProvider replaces what getProvider returns.
 */
package unnamed;

public class ProviderHolder {
    public static ProviderHolder instance = null;

    public AidlServiceApi provider;

    public static ProviderHolder getInstance() {
        if (instance == null) {
            instance = new ProviderHolder();
        }
        return instance;
    }

    public AidlServiceApi getProvider() {
        return provider;
    }

    public void setProvider(AidlServiceApi provider) {
        this.provider = provider;
    }

}
