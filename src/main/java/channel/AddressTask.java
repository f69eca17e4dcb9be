package channel;

/** Answers the messages of one message channel. */
public interface AddressTask {
    void dispatch(Object message, messaging.ResultCallback callback);
}
