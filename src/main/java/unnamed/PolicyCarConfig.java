package unnamed;

public class PolicyCarConfig extends LiteCarInterface {
    @Override
    public ServiceInterface asDelegate() {
        asCarInterface();
        return this;
    }

    @Override
    public boolean hasValue(int i) {
        return super.hasValue(i);
    }

    public CarInterface asCarInterface() {
        return this;
    }

    public PolicyCarConfig() {
        setParams(195, 0, 234, 0);
    }
}
