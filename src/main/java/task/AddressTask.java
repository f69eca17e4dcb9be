package task;

/** A message handler that answers through invoke; the engine reaches it as a channel.AddressTask. */
public interface AddressTask extends channel.AddressTask {
    void invoke(Object message, callback.ResultCallback callback);

    @Override
    default void dispatch(Object message, messaging.ResultCallback callback) {
        invoke(message, callback);
    }
}
