/*
 * Message class with one shared default instance, registered with the base class when the class
 * loads. Callers obtain schema info, new instances, builders, the default and a parser through
 * dispatch.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoList items;
    private int status;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        ProtoMessageBase.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public ConfigMessage() {
        // A new message starts with status 1 and shares the EmptyProtoList.EMPTY list instead of
        // allocating its own.
        status = 1;
        items = EmptyProtoList.EMPTY;
    }

    @Override
    public final Object dispatch(int operation) {
        // The operation is shifted down by one before the switch. So operation 3 yields schema
        // info, 4 a new instance, 5 a builder, 6 the shared default and 7 the parser; any other
        // value, including 1 and 2, returns null.
        switch ((operation - 1)) {
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StatusVerifier.INSTANCE, "", ConfigEntry.class});
            default:
                break;
            case 3:
                return new ConfigMessage();
            case 4:
                return new ProtoBuilderB(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoMessageBase.parserFor(ConfigMessage.class);
        }
        return null;
    }
}
