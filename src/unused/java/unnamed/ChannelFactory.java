/*
 * Flow source that builds new sources for a context, capacity and overflow policy.
 */
package unnamed;

public interface ChannelFactory extends FlowSource {
    FlowSource create(ExecutionContext context, int capacity, OverflowPolicy onBufferOverflow);
}
