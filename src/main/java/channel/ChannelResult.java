package channel;

/** The answer to a method call, handed in by whoever made the call. */
public interface ChannelResult {
}
