/*
 * Holds one long identifier, immutable, with no other state.
 */
package geocode;

public final class InstanceRef {
    public final long identifier;

    public InstanceRef(long identifier) {
        this.identifier = identifier;
    }
}
