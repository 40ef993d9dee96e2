/*
 * Protocol buffer message with an int bit field, three list fields and a long, registered with
 * ProtoMessageBase through a single default instance. dynamicOperation maps an operation code to
 * message info, a new instance, a builder, the default instance or a parser.
 */
package unnamed;

public final class ProtoConfig extends ProtoMessageBase {
    private static final ProtoConfig DEFAULT_INSTANCE;
    // Field names are resolved reflectively from the message info
    private int zzb;
    private ProtoList zzd = EmptyProtoList.INSTANCE;
    /**
     * zze and zzf start as the same empty list as zzd, since each initializer copies the field
     * declared just before it.
     */
    private ProtoList zze = zzd;
    private ProtoList zzf = zze;
    private long zzg;

    static {
        ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        ProtoMessageBase.registerDefaultInstance(ProtoConfig.class, protoConfig);
    }

    @Override // unnamed.ProtoMessageBase
    public final Object dynamicOperation(int i) {
        // Codes are shifted down by one, so i = 4 reaches case 3 and returns a fresh instance;
        // codes without a case, such as 1, return null.
        switch (i - 1) {
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ProtoItem.class, ""});
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoBuilderB(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoMessageBase.parserFor(ProtoConfig.class);
            default:
                return null;
        }
    }
}
