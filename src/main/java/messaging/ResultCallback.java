package messaging;

import java.util.List;

/** Takes the reply to a message; it is also the callback.ResultCallback of a task.AddressTask. */
public interface ResultCallback extends callback.ResultCallback {
    void reply(List reply);

    @Override
    default void onResult(List reply) {
        reply(reply);
    }
}
