/*
 * Car implementation that returns a fixed, one-entry USB update path list and acts as its own
 * delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class UsbPathProvider extends BaseCarImpl {
    @Override
    public List<String> getUsbUpdataPath() {
        ArrayList<String> paths = new ArrayList<>();
        paths.add("/storage/udisk");
        return paths;
    }

    @Override
    public ServiceInterface asDelegate() {
        return this;
    }
}
