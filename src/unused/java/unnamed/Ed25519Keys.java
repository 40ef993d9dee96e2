/*
 * Static holder for Ed25519 key handling. Two key managers pair the private and public format and
 * proto classes with generators built from 8 and 9. The static block creates a type entry for each
 * type URL, marked private or public, plus a format registry and a serialization registry.
 */
package unnamed;

public abstract class Ed25519Keys {
    public static final KeyManagerPair privateKeyManager = new KeyManagerPair(Ed25519PrivateKeyFormat.class, Ed25519PrivateKeyProto.class, new SecureKeyGenerator(8));
    public static final KeyManagerPair publicKeyManager = new KeyManagerPair(Ed25519PublicKeyFormat.class, Ed25519PublicKeyProto.class, new SecureKeyGenerator(9));
    public static final PrivateKeyInfo privateKeyType;
    public static final PublicKeyInfo publicKeyType;
    public static final KeyFormatRegistry keyFormatRegistry;
    public static final SerializationRegistry serializationRegistry;

    static {
        // ensureLoaded is called before each type entry is built from its proto class.
        Ed25519PrivateKeyMessage.ensureLoaded();
        privateKeyType = new PrivateKeyInfo("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", Ed25519PrivateKeyProto.class, KeyKind.ASYMMETRIC_PRIVATE);
        Ed25519PublicKeyMessage.ensureLoaded();
        publicKeyType = new PublicKeyInfo("type.googleapis.com/google.crypto.tink.Ed25519PublicKey", Ed25519PublicKeyProto.class, KeyKind.ASYMMETRIC_PUBLIC);
        keyFormatRegistry = new KeyFormatRegistry();
        serializationRegistry = new SerializationRegistry(14);
    }
}
