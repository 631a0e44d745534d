/*
 * asDelegate returns the object itself, so this delegate also fills its own ServiceInterface role.
 */
package unnamed;

public class SelfReturningImpl extends AfterAssembleDelegateImpl {
    @Override
    public ServiceInterface asDelegate() {
        self();
        return this;
    }

    public AfterAssembleDelegateImpl self() {
        return this;
    }
}
