/*
 * An empty final class; onParamsChanged passes an instance of it.
 */
package media;

public final class PlaybackParams {
}
