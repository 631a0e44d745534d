package unnamed;

/**
 * The controller that a car's channel may offer for its own functions; the default channel has
 * none.
 */
public interface ChannelController {
}
