package channel;

/** Answers the method calls of one method channel. */
public interface CallHandler {
    void onMethodCall(ChannelCall call, ChannelResult result);
}
