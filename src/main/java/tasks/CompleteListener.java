/*
 * A one-method listener that receives a finished PendingTask.
 */
package tasks;

public interface CompleteListener {
    void handleIsEnabled(PendingTask result);
}
