package unnamed;

public interface LocationCallback<T extends MessageHandler> extends MessageConverter<T, RequestPacket> {
}
