package unnamed;

/**
 * Asks the clients for the vehicle's information (protocol 30605); a client answers with the
 * vehicle info protocol (30604), which VehicleInfoAction carries out.
 */
public class VehicleInfoRequestEvent extends ModelNoticeAction {
    public VehicleInfoRequestEvent() {
        super(30605);
    }
}
