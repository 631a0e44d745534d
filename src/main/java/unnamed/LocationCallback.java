/*
 * A MessageConverter whose output type is fixed to RequestPacket, for any BaseConfig type T.
 */
package unnamed;

public interface LocationCallback<T extends BaseConfig> extends MessageConverter<T, RequestPacket> {
}
