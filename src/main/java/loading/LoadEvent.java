/*
 * An empty final class with no fields or methods.
 */
package loading;

public final class LoadEvent {
}
