package unnamed;

/**
 * hasValue defers to the parent, and asDelegate returns this same object.
 */
public class InteractionBase extends DeviceInteraction {

  @Override
  public boolean hasValue(int constantVal) {
    return super.hasValue(constantVal);
  }

  @Override
  public Interaction asDelegate() {
    return getBaseInteraction();
  }


  public PlatformBase getBaseInteraction(){
    return this;
  }
}
