package app.runtime;

/**
 * Exception with an integer code. Message-built instances always have code 0, and only code 2
 * skips capturing a stack trace.
 */
public class CodedException extends Exception {
    public final int errorCode;

    public CodedException(String str) {
        super(str);
        this.errorCode = 0;
    }

    @Override // java.lang.Throwable
    public Throwable fillInStackTrace() {
        int i = this.errorCode;
        if (i != 2) {
            return super.fillInStackTrace();
        }
        // Code 2 keeps an empty stack trace instead of capturing one.
        synchronized (this) {
            setStackTrace(new StackTraceElement[0]);
        }
        return this;
    }

    public CodedException(int i) {
        super();
        this.errorCode = i;
    }
}
