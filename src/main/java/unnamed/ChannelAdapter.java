/*
 * Both delegate hooks return this instance; asDelegate calls selectByModel first and discards its
 * result.
 */
package unnamed;

public class ChannelAdapter extends ScreenInteraction {
    @Override
    public AfterAssembleDelegateImpl selectByModel() {
        return this;
    }

    @Override
    public ServiceInterface asDelegate() {
        selectByModel();
        return this;
    }
}
