/*
 * An empty final class; PlayerListener.onCues receives an instance of it.
 */
package captions;

public final class TextCues {
}
