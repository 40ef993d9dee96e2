package unnamed;

public final class DefaultProtoMessage extends LiteMessage {

  private static final DefaultProtoMessage defaultInstance = new DefaultProtoMessage();

  static {
    LiteMessage.registerDefaultInstance(DefaultProtoMessage.class, defaultInstance);
  }

  @Override
  public final Object newMessageInfo(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageSchema(defaultInstance, "\u0004\u0000", null);
      case 3:
        return new DefaultProtoMessage();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      default:
        throw null;
    }
  }
}
