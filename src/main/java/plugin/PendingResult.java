/*
 * The answer to a method call: a success value, an error, or not implemented.
 */
package plugin;

public interface PendingResult extends channel.ChannelResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
