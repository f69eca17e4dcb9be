/*
 * Maps long identifiers to objects in a HashMap, with a closed flag. close() sets the flag and
 * empties the map. put and get do not check the flag, so callers call ensureOpen first.
 */
package geocode;

import java.util.HashMap;
import java.util.Map;

/** The instances that the Dart side created, by identifier. It takes none once closed. */
public final class InstanceRegistry {
    private final Map<Long, Object> instances = new HashMap<>();
    private boolean closed;

    public final void ensureOpen() {
        if (this.closed) {
            throw new IllegalStateException("The instance registry has been closed.");
        }
    }

    /**
     * Putting an identifier that is already present replaces its earlier instance.
     */
    public final void put(long identifier, Object instance) {
        this.instances.put(identifier, instance);
    }

    /**
     * An unknown identifier, or any identifier after close, gives null.
     */
    public final Object get(long identifier) {
        return this.instances.get(identifier);
    }

    public final void close() {
        this.closed = true;
        this.instances.clear();
    }
}
