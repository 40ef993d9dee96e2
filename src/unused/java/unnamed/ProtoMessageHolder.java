/*
 * Declares a lite message with two int fields and one shared default instance, which is registered
 * with the base class when the class loads.
 */
package unnamed;

public final class ProtoMessageHolder extends ProtoLiteMessage {
    private static final ProtoMessageHolder DEFAULT_INSTANCE;

    static {
        ProtoMessageHolder defaultInstance = new ProtoMessageHolder();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteMessage.registerDefaultInstance(ProtoMessageHolder.class, defaultInstance);
    }

    // accessed reflectively through the message info
    private int zzd;
    private int zze;

    @Override
    public final Object dispatchMethodToInvoke(int method) {
        // Subtracting one maps codes 1 to 6 onto cases 0 to 5: code 1 yields byte 1, code 3
        // message info, code 4 a new instance, code 5 a builder and code 6 the default instance.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                ProtoMessageHolder protoMessageHolder = DEFAULT_INSTANCE;
                return new ProtoMessageInfo(protoMessageHolder, "", new Object[] { "", "" });
            }
            case 4: {
                return new ProtoLiteBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return new ProtoMessageHolder();
            }
            default: {
                throw null;
            }
        }
    }
}
