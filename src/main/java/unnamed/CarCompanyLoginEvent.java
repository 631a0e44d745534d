package unnamed;

/**
 * Tells the clients that the car maker's account is to log in (protocol 30512).
 */
public class CarCompanyLoginEvent extends ModelNoticeAction {
    public CarCompanyLoginEvent() {
        super(30512);
    }
}
