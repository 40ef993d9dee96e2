/*
 * Message class with one shared default instance registered when the class loads. Its dispatch
 * returns initialization flags, schema info, new instances, builders or the default.
 */
package unnamed;

public final class ResponseMessage extends LiteMessageBase {
    private static final ResponseMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int id;
    private LiteList items;
    private String name;

    static {
        ResponseMessage responseMessage = new ResponseMessage();
        DEFAULT_INSTANCE = responseMessage;
        LiteMessageBase.registerDefaultInstance(ResponseMessage.class, responseMessage);
    }

    public ResponseMessage() {
        name = "";
        // Each new instance shares the EmptyLiteList.EMPTY list rather than allocating its own.
        items = EmptyLiteList.EMPTY;
    }

    @Override
    public final Object dispatch(int operation) {
        // After the shift by one, operation 1 yields byte 1, 3 schema info, 4 a new instance, 5 a
        // builder and 6 the shared default. Any other operation throws null, which raises
        // NullPointerException.
        switch (operation - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new LiteRawInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            case 3:
                return new ResponseMessage();
            case 4:
                return new LiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
