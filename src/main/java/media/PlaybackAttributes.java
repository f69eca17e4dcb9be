/*
 * An empty final class; onAttributesChanged passes an instance of it.
 */
package media;

public final class PlaybackAttributes {
}
