/*
 * Singleton encoder whose encode methods end by throwing, so it never yields a request packet.
 */
package unnamed;

public class EncoderStub implements LocationCallback {
    @Override
    public ResultHolder2 encode(EncodeTask tg) {
        // The cast throws ClassCastException when the task is not a DeviceLocationInfo; otherwise
        // the overload throws a RuntimeException.
        encode((DeviceLocationInfo) tg);
        // the call above always throws
        throw null;
    }

    public static EncoderStub getInstance() {
        return InstanceHolder.getInstance();
    }

    public RequestPacket encode(DeviceLocationInfo deviceLocationInfo) {
        throw new RuntimeException ("Encode is not implemented yet");
    }

    public static class InstanceHolder {
        public static final EncoderStub instance= new EncoderStub();

        public static EncoderStub getInstance() {
            return instance;
        }
    }
}
