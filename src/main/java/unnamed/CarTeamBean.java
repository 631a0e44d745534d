package unnamed;

/**
 * One member of a car team, as the team's JSON carries it; ProtocolJsonUtils reads and writes it.
 */
public class CarTeamBean {
    public String latitude;
    public String longitude;
    public String headPortraitPath;
    public String carLogoPath;
    public String direction;
    public String account;
    public String name;
    public String telephone;
    public String number;
}
