package unnamed;

public class StandardCarConfig extends BaseCarConfig {
    public StandardCarConfig() {
        setParams(110, 0, 110, 0);
    }

    @Override
    public ServiceInterface asDelegate() {
        asCarInterface();
        return this;
    }

    @Override
    public CarInterface asCarInterface() {
        return this;
    }
}
