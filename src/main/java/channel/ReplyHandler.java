package channel;

/** Takes the Dart side's reply to a message that the app sent it. */
public interface ReplyHandler {
    void reply(Object reply);
}
