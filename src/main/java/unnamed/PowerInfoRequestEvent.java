package unnamed;

/**
 * Asks the clients for the vehicle's energy information (protocol 80038); a client answers with
 * the same protocol, which PowerInfoAction carries out.
 */
public class PowerInfoRequestEvent extends ModelNoticeAction {
    public PowerInfoRequestEvent() {
        super(80038);
    }
}
