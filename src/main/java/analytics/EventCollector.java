/*
 * An empty final class with no fields or methods; it holds no state.
 */
package analytics;

public final class EventCollector {
}
