package app.runtime;

/**
 * Exception with an integer code. Message-built instances always have code 0. Construction always
 * captures a stack trace; a later fillInStackTrace on a code 2 instance clears it.
 */
public class CodedException extends Exception {
    public final int errorCode;

    public CodedException(String message) {
        super(message);
        this.errorCode = 0;
    }

    @Override
    public Throwable fillInStackTrace() {
        if (errorCode != 2) {
            return super.fillInStackTrace();
        }
        // Code 2 is left with an empty stack trace instead of a new one.
        synchronized (this) {
            setStackTrace(new StackTraceElement[0]);
        }
        return this;
    }

    public CodedException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }
}
