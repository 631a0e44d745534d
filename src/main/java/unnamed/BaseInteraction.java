package unnamed;

public class BaseInteraction extends AutoLiteImpl {
    @Override
    public ServiceInterface asDelegate() {
        // The model selection result is dropped and this instance is always returned.
        selectByModel();
        return this;
    }

    @Override
    public boolean shouldForceFullScreen() {
        return true;
    }

    public CarInterface selectByModel() {
        return this;
    }

}
