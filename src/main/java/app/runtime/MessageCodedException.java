/*
 * Final subclass that only builds message-carrying exceptions, which always get code 0.
 */
package app.runtime;

public final class MessageCodedException extends CodedException {
    public MessageCodedException(String message) {
        super(message);
    }
}
