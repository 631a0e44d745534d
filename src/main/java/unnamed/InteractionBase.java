/*
 * Forwards hasValue unchanged and returns itself, through getBaseInteraction, as the delegate from
 * asDelegate.
 */
package unnamed;

public class InteractionBase extends DeviceInteraction {

  @Override
  public boolean hasValue(int constantVal) {
    return super.hasValue(constantVal);
  }

  @Override
  public ServiceInterface asDelegate() {
    return getBaseInteraction();
  }


  public AfterAssembleDelegateImpl getBaseInteraction(){
    return this;
  }
}
