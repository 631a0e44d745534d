/*
 * Supplies connection settings through ValueProvider. The label is a host read from the
 * amapauto.link.host system property, or a built-in default; the level is port 9026; the code is
 * local port 1028.
 */
package unnamed;

public class ServerConfig implements ValueProvider {
    public String host = System.getProperty("amapauto.link.host", "10.255.255.106");
    public int port = 9026;
    public int localPort = 1028;

    @Override
    public String getLabel() {
        return host;
    }

    @Override
    public int getLevel() {
        return port;
    }

    @Override
    public int getCode() {
        return localPort;
    }
}
