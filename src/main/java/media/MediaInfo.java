/*
 * An empty final class; PlayerListener and PlayerSnapshot.Info pass it along.
 */
package media;

public final class MediaInfo {
}
