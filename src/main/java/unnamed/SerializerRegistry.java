package unnamed;

/**
 * Takes serializers by type; T is the registry itself, for chaining (Firebase encoders' EncoderConfig).
 */
public interface SerializerRegistry<T extends SerializerRegistry<T>> {
}
