/*
 * Declares ChannelConfigProvider without adding any members of its own.
 */
package unnamed;

public class NoOpInteraction implements ChannelConfigProvider {
}
