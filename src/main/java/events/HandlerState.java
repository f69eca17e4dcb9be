/*
 * An empty final class; EventDispatcher holds one in its state field.
 */
package events;

public final class HandlerState {
}
