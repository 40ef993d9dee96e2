/*
 * Serializer that exposes its child serializers and by default reports no type-parameter
 * serializers.
 */
package unnamed;

public interface SerializerWithChildren extends ValueSerializer {
    default ValueSerializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }

    ValueSerializer[] childSerializers();
}
