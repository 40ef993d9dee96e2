/*
 * Holds key parameters, secret key bytes, key type bytes and an ID requirement in final fields,
 * exposing them through the TypedKeyBase getters. The Integer requirement may be null, since the
 * constructor stores whatever it receives.
 */
package unnamed;

public final class KeyWithIdRequirement extends TypedKeyBase {

    public final TypedKeyParameters parameters;
    public final ImmutableBytes keyType;
    public final SecretKeyBytes key;
    public final Integer idRequirement;

    public KeyWithIdRequirement(TypedKeyParameters parameters, SecretKeyBytes key2, ImmutableBytes keyType2, Integer num) {
        this.parameters = parameters;
        this.key = key2;
        this.keyType = keyType2;
        this.idRequirement = num;
    }

    @Override
    public final ImmutableBytes getKeyType() {
        return this.keyType;
    }

    @Override
    public final Integer getIdRequirement() {
        return this.idRequirement;
    }

    @Override
    public final ParametersBase getParameters() {
        return this.parameters;
    }
}
