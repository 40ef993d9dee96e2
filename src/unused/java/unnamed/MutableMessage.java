/*
 * Cloneable message-or-builder type that yields a ProtoMessage through buildPartial.
 */
package unnamed;

public interface MutableMessage extends ProtoMessageOrBuilder, Cloneable {
    ProtoMessage buildPartial();
}
