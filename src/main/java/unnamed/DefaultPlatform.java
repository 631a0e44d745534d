package unnamed;

public class DefaultPlatform extends HlydInteraction {

    public DefaultPlatform() {
    }

    /**
     * Runs selectByModel before handing itself out. Here that has no other effect and returns
     * this.
     */
    @Override
    public ServiceInterface asDelegate() {
        selectByModel();
        return this;
    }

    @Override
    public boolean handleIntCommand(int cmdID) {
        return super.handleIntCommand(cmdID);
    }

    @Override
    public CarInterface selectByModel() {
        return this;
    }


}
