/*
 * An empty final class; StatsAccumulator keeps one in its playerState field.
 */
package media;

public final class PlayerState {
}
