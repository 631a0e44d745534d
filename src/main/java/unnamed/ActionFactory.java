/*
 * Single-method contract that turns an ActionRequest into an ActionResult.
 */
package unnamed;

public interface ActionFactory {
    ActionResult create(ActionRequest actionRequest);
}
