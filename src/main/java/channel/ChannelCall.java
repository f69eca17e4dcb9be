package channel;

import java.util.Map;

/** A method call from the Dart side: the method's name and its arguments. */
public final class ChannelCall {
    public final String method;
    public final Map<String, Object> arguments;

    public ChannelCall(String method, Map<String, Object> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument under key, or null when there is none. */
    public final Object argument(String key) {
        return this.arguments == null ? null : this.arguments.get(key);
    }
}
