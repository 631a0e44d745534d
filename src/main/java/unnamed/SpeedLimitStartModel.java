package unnamed;

/**
 * Tells the protocol clients that the intelligent speed limit engine has started; it carries no
 * data.
 */
public class SpeedLimitStartModel extends BaseResultAction {
}
