package com.autonavi.amapauto.user;

/**
 * A place sent to the car from a phone: its name, address and position, the message's id and
 * business type, and the type of the point.
 */
public class Send2CarMessage {
    public String name;
    public String address;
    public double lon;
    public double lat;
    public long messageId;
    public String bizType;
    public int poiType;

    @Override
    public String toString() {
        return "Send2CarMessage{name=" + name + ", address=" + address + ", lon=" + lon + ", lat=" + lat
                + ", messageId=" + messageId + ", bizType=" + bizType + ", poiType=" + poiType + "}";
    }
}
