package unnamed;

/**
 * The dest values of the navi2SpecialDest scheme.
 */
public class DestConstants {
    public static final String HOME = "home";
    public static final String COMPANY = "corp";
}
