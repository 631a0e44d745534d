package unnamed;

/**
 * Adds nothing to BaseInteraction2.
 */
public class DefaultFuncGroup extends BaseInteraction2 {
}
