/*
 * Pairs key parameters with secret key bytes and carries no ID requirement. create builds a holder
 * only when keySizeBytes equals the byte length of the key's value; on a mismatch it calls
 * Errors.fail and otherwise returns null.
 */
package unnamed;

public final class KeyHolder extends BaseKey {

    public final SizedKeyParameters parameters;
    public final SecretKeyBytes key;

    public KeyHolder(SizedKeyParameters parameters2, SecretKeyBytes key2) {
        this.parameters = parameters2;
        this.key = key2;
    }

    public static KeyHolder create(SizedKeyParameters parameters2, SecretKeyBytes key2) {
        if (parameters2.keySizeBytes != ((ImmutableBytes) key2.value).data.length) {
            Errors.fail("Key size mismatch");
            return null;
        }
        return new KeyHolder(parameters2, key2);
    }

    @Override
    public final Integer getIdRequirement() {
        return null;
    }

    @Override
    public final ParametersBase getPrimitiveParameters() {
        return this.parameters;
    }
}
