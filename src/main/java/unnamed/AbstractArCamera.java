/*
 * Abstract base for AR camera types; it adds nothing to ResultHolder2.
 */
package unnamed;

public abstract class AbstractArCamera extends ResultHolder2 {}
