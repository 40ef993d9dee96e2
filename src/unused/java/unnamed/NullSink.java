/*
 * Sink that discards data: write skips the given byte count in the source, and the other methods
 * do nothing.
 */
package unnamed;

public final class NullSink implements ByteSink {
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void write(DataBuffer source, long j) {
        // Throws NullPointerException early for a null source.
        source.getClass();
        source.skip(j);
    }

    @Override
    public final IoTimeout timeout() {
        return IoTimeout.NONE;
    }
}
