/*
 * Message with an int and a long field whose presence is tracked in the zzb bit mask: bit 1 for
 * the number, bit 2 for the timestamp. Setters set the bit and store the value, and has-methods
 * test the bit. Getters return the stored value, which is zero when unset. dynamicOperation
 * supplies message info, instances, builders and the parser.
 */
package unnamed;

public final class ProtoRecord extends ProtoMessageBase {
    private static final ProtoRecord DEFAULT_INSTANCE;
    // Field names are resolved reflectively from the message info
    private int zzb;
    private int zzd;
    private long zze;

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        ProtoMessageBase.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    public static ProtoBuilder newBuilder() {
        // The builder comes from the default instance's newBuilderInstance and is cast to
        // ProtoBuilder.
        return (ProtoBuilder) ((ProtoMessageBase) DEFAULT_INSTANCE).newBuilderInstance();
    }

    public final boolean hasNumber() {
        // For example, after both setters zzb is 3, so both has-methods return true.
        return (this.zzb & 1) != 0;
    }

    public final int getNumber() {
        return this.zzd;
    }

    public final boolean hasTimestamp() {
        return (this.zzb & 2) != 0;
    }

    public final long getTimestamp() {
        return this.zze;
    }

    public final void setNumber(int i) {
        // Nothing in this class clears a bit, so once set, presence persists even if the value is
        // later set to zero.
        this.zzb |= 1;
        this.zzd = i;
    }

    public final void setTimestamp(long j) {
        this.zzb |= 2;
        this.zze = j;
    }

    @Override // unnamed.ProtoMessageBase
    public final Object dynamicOperation(int i) {
        switch (i - 1) {
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoMessageBase.parserFor(ProtoRecord.class);
            default:
                return null;
        }
    }
}
